package app.request

import android.content.Context

/**
 * Addresses of the app's server pages (agreements, account pages). The server's base address is
 * a setting, the system property "ivp.server", and points at this machine unless it is set.
 */
object AgreementUrls {

    private val serverUrl: String
        get() = System.getProperty("ivp.server") ?: "http://localhost:8080/"

    /**
     * Base address of the app's protocol API (the open/open.do calls of ProtocolApi and MainApi).
     */
    @JvmStatic
    fun getApiUrl(): String = serverUrl

    /**
     * The page that tells what deleting the account means, shown before the user confirms it.
     */
    @JvmStatic
    fun deleteAccountUrl(): String = serverUrl + "agreement/deleteAccount.html"

    /**
     * The privacy policy page, opened from the login and privacy prompts. The page is the same for
     * every caller; the context is taken for the callers that have one at hand.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getPrivacyPolicyUrl(context: Context?): String = serverUrl + "agreement/privacy.html"

    /**
     * The user (registration) agreement page, opened from the login and privacy prompts.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getUserAgreementUrl(context: Context?): String = serverUrl + "agreement/userAgreement.html"

    /**
     * Folder of the gift pictures on the server; a gift's picture is its file name (".png")
     * under it.
     */
    @JvmStatic
    fun giftBaseUrl(): String = serverUrl + "gift/"

    /**
     * The full picture of the gift with the given id (gift sn).
     */
    @JvmStatic
    fun giftImageUrl(giftId: Int): String = giftBaseUrl() + giftId + ".png"

    /**
     * The small icon of the gift with the given id (gift sn), shown in lists and prize dialogs.
     */
    @JvmStatic
    fun giftIconUrl(giftId: Int): String = giftBaseUrl() + "icon/" + giftId + ".png"

    /**
     * Full address of an avatar picture. The server gives either a full address, which is kept,
     * or a path on the server, which is put after the server's base address; an empty value
     * stays empty.
     */
    @JvmStatic
    fun getCompleteAvatarUrl(avatar: String): String = when {
        avatar.isEmpty() -> avatar
        avatar.startsWith("http://") || avatar.startsWith("https://") -> avatar
        else -> serverUrl + avatar.removePrefix("/")
    }
}

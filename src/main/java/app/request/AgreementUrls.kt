package app.request

import android.content.Context
import app.im.UserSessionStore
import com.welvidor.natives.ivp.common.http.protocol.Server

/**
 * Addresses of the app's server and its pages (agreements, account pages), all under the base
 * address of the current [Server].
 */
object AgreementUrls {

    private var server: Server? = null

    private val serverUrl: String
        get() = (server ?: Server.getCurrentServer()).baseUrl

    /**
     * Takes the server whose addresses the app uses from now on.
     */
    @JvmStatic
    fun setServer(server: Server) {
        this.server = server
    }

    /** Base address of the mobile (account and open protocol) services. */
    @JvmStatic
    fun mobileBaseUrl(): String = serverUrl

    /** Base address of the audio service, the v1/... REST calls of ApiService. */
    @JvmStatic
    fun audioBaseUrl(): String = serverUrl

    /** Base address of the IM helper service of ChatApi. */
    @JvmStatic
    fun imBaseUrl(): String = serverUrl

    /** Base addresses of the room, user, login, game, system and banner services of RoomUserApi. */
    @JvmStatic
    fun getRoomUrl(): String = serverUrl + "room/"

    @JvmStatic
    fun getUserUrl(): String = serverUrl + "user/"

    @JvmStatic
    fun getLoginUrl(): String = serverUrl + "login/"

    @JvmStatic
    fun getGameUrl(): String = serverUrl + "game/"

    @JvmStatic
    fun getSystemUrl(): String = serverUrl + "system/"

    @JvmStatic
    fun getBannerUrl(): String = serverUrl + "banner/"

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
     * The picture of the badge with the given id, shown on profiles.
     */
    @JvmStatic
    fun badgeUrl(badgeId: Int): String = serverUrl + "badge/" + badgeId + ".png"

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

    /** The app's main H5 page, opened in the X5 web view. */
    @JvmStatic
    fun getX5Url(): String = serverUrl + "h5/index.html"

    /** The tabbed H5 page; the tab to show is added as "?tab=N". */
    @JvmStatic
    fun getTabPageUrl(): String = serverUrl + "h5/tab.html"

    /** The current activity (campaign) page. */
    @JvmStatic
    fun getActUrl(): String = serverUrl + "h5/activity.html"

    /** The share-and-withdraw page. */
    @JvmStatic
    fun getShareWithdrawUrl(): String = serverUrl + "h5/shareWithdraw.html"

    /** The invitation page that a shared invite links to; the inviter is added as "?userId=N". */
    @JvmStatic
    fun getInviteUrl(): String = serverUrl + "h5/invite.html"

    /** The page the conversation list's auth banner opens (ConversationHeaderAdapter). */
    @JvmStatic
    fun authBanner(): String = serverUrl + "h5/authBanner.html"

    /** The first-recharge offer page; the X5 web view compares its address with this one. */
    @JvmStatic
    val firstRechargeUrl: String
        get() = serverUrl + "h5/firstRecharge.html"

    /**
     * Adds the signed-in user's id and [roomId] to an H5 page address as query parameters
     * ("?" or "&" as the address needs), so the page knows who opens it and from which room.
     * A null address stays null.
     */
    @JvmStatic
    fun appendParams(url: String?, roomId: String?): String? {
        if (url == null) return null
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "userId=" + UserSessionStore.getUid2() + "&roomId=" + roomId.orEmpty()
    }
}

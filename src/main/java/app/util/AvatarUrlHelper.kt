package app.util

import app.request.AgreementUrls

/**
 * Turns the avatar value the server sends (a full address or a path on the server) into the full
 * address to load. All entry points give the same result; a null or empty value gives "".
 */
object AvatarUrlHelper {

    @JvmStatic
    fun resolveUrl(avatar: String?): String = AgreementUrls.getCompleteAvatarUrl(avatar ?: "")

    @JvmStatic
    fun resolve(avatar: String?): String = resolveUrl(avatar)

    @JvmStatic
    fun getAvatarUrl(avatar: String?): String = resolveUrl(avatar)

    @JvmStatic
    fun getFullUrl(avatar: String?): String = resolveUrl(avatar)

    @JvmStatic
    fun get(avatar: String?): String = resolveUrl(avatar)
}

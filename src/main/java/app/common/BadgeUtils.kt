package app.common

/** One badge of a user: its id (the badge image is AgreementUrls.badgeUrl(id)) and the owner's rich level. */
data class BadgeInfo(val id: Int, val richLevel: Int)

object BadgeUtils {

    /**
     * Splits the server's badge id string (e.g. "3,12") by [separator]; entries that are empty,
     * not numeric or 0 are no badge and are left out.
     */
    @JvmStatic
    fun parseBadgeList(badgeIds: String?, separator: String, richLevel: Int): List<BadgeInfo> {
        if (badgeIds.isNullOrEmpty()) return emptyList()
        return badgeIds.split(separator)
            .mapNotNull { it.trim().toIntOrNull() }
            .filter { it != 0 }
            .map { BadgeInfo(it, richLevel) }
    }
}

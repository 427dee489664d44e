package app.chat.message

/**
 * 推荐用户
 */
data class RecommendUser(var userId: String, var avatar: String, var alias: Boolean) {
    /** Same as [alias]: the user is shown under an alias (anchor) identity. */
    val isAlias: Boolean get() = alias
}

package app.charm

/**
 * Model representing the basic charm related information for a user.
 */
data class CharmInfoModel(
    // Basic user information
    val avatar: String,
    val nickname: String,
    
    // Charm related data
    var currentLevel: Int = 0,
    var nextLevel: Int = 1,
    var currentCharmValue: Int = 0,
    var nextLevelCharmValue: Int = 10000
)

package app.charm

/**
 * Model describing a way to gain charm value.
 */
data class CharmItemModel(
    val icon: Int, // Resource ID of the icon
    val title: String,
    val desc: String
)

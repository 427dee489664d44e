package app.common2

/**
 * Posted on the EventBus by the main screen's bottom navigation when the already selected tab of
 * page [index] is tapped again; pages use it to scroll to the top or refresh.
 */
data class MainTabReSelectedEvent(val index: Int)

package app.common2

/**
 * Posted on the EventBus by the main screen's bottom navigation when the tab of page [index] is
 * selected (0 is the social tab).
 */
data class MainTabSelectedEvent(val index: Int)

package app.common2

/**
 * Asks the main page's tab at [index] to reload its list (posted after a setting that changes
 * what the list shows, such as the personalised recommendation switch).
 */
data class MainTabRefreshEvent(val index: Int)

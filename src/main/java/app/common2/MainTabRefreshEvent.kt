package app.common2

/**
 * Posted on the EventBus when the page of main tab [index] must reload its list (0 is the social
 * tab), e.g. after a setting that changes what it shows.
 */
data class MainTabRefreshEvent(val index: Int)

package ads

/**
 * Warms up the ad SDK's content when the main page opens. No ad SDK is part of this build (the
 * startup ad is fetched and cached by OneTimeTaskManager), so there is nothing to warm up and
 * [preload] returns at once.
 */
class AdPreloader private constructor() {

    fun preload() {
    }

    companion object {
        private val instance = AdPreloader()

        @JvmStatic
        fun getInstance(): AdPreloader = instance
    }
}

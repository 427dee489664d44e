package setup

/**
 * The step RongIMGlobalManager takes before it registers the message types and starts the IM
 * client. No file of the program names anything more for it to prepare.
 */
object RongInitializer {
    @JvmStatic
    fun prepare() {
    }
}

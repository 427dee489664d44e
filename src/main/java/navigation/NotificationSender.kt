package navigation

/**
 * Switch for the app's own message notifications: the main page turns it on while it runs and
 * again before it goes away.
 */
object NotificationSender {
    @Volatile
    var isEnabled: Boolean = true
        private set

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}

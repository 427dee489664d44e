package app.image2

/**
 * Passes the hosts the user subscribes to (follows) and unsubscribes from on to the registered
 * [FocusListener], e.g. so push notifications follow them. Until a listener is set, nothing is
 * passed on.
 */
object ImSubscriptionManager {

    /** Told when the user starts or stops following a host. */
    interface FocusListener {
        fun onHostFocused(hostId: String)

        fun onHostUnfocused(hostId: String)
    }

    private var focusListener: FocusListener? = null

    @JvmStatic
    fun setFocusListener(listener: FocusListener?) {
        focusListener = listener
    }

    @JvmStatic
    fun subscribe(uid: String) {
        focusListener?.onHostFocused(uid)
    }

    @JvmStatic
    fun unsubscribe(uid: String) {
        focusListener?.onHostUnfocused(uid)
    }
}

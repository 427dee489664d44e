package imuser

/**
 * IM user settings of the developer tools: while [isDebug] is on, calls are "special" (test)
 * calls, made with the peer's plain user id instead of its IM id, at 720p, without heartbeat or
 * call pricing. Off unless a developer tool turns it on.
 */
object IMUserHelper {
    @JvmStatic
    var isDebug: Boolean = false
}

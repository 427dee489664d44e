package app.common

import app.im.UserSessionStore

/**
 * Whether a user is signed in: a stored uid with the session token that the requests carry.
 */
object SessionChecker {
    @JvmStatic
    fun isSessionValid(): Boolean =
        UserSessionStore.getUid2() > 0 && !UserSessionStore.getImToken2().isNullOrEmpty()
}

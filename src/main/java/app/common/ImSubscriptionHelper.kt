/*
 * Passes a subscribe or unsubscribe request for a user id to ImSubscriptionManager, taking the id
 * as text or as an Int.
 */
package app.common

import app.image2.ImSubscriptionManager

object ImSubscriptionHelper {

    @JvmStatic
    fun setSubscribed(uid: String, subscribe: Boolean) {
        if (subscribe) {
            ImSubscriptionManager.subscribe(uid)
        } else {
            ImSubscriptionManager.unsubscribe(uid)
        }
    }

    @JvmStatic
    fun setSubscribed(targetId: Int, subscribe: Boolean) {
        setSubscribed(targetId.toString(), subscribe)
    }
}

/*
 * Forwards host focus changes from the IM subscription manager to the push client, passing true
 * when a host gains focus and false when it loses it.
 */
package com.welvidor.natives.ivp.util

import com.welvidor.natives.ivp.push.Push
import app.image2.ImSubscriptionManager

class HostFocusListener : ImSubscriptionManager.FocusListener {
    override fun onHostFocused(hostId: String) {
        Push.getInstance().focusHostId(hostId, true)
    }

    override fun onHostUnfocused(hostId: String) {
        Push.getInstance().focusHostId(hostId, false)
    }
}

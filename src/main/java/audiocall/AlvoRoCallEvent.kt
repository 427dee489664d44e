/*
 * Event that carries one call's info; the match-call click handler posts it on the EventBus.
 */
package audiocall

import com.welvidor.ivp.core.data.AudioCallInfo

data class AlvoRoCallEvent(
    var info: AudioCallInfo
)

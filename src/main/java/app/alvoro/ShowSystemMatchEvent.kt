/*
 * Wraps one AudioCallInfo in a data class whose info can be reassigned.
 */
package app.alvoro

import com.welvidor.ivp.core.data.AudioCallInfo

data class ShowSystemMatchEvent(var info: AudioCallInfo)

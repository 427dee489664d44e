/*
 * Heartbeat outcome event: a null error means success, and a non-null error means failure.
 */
package app.hilt.rongim

data class HeartbeatStatusEvent(val e: Throwable? = null) : BaseEvent()

/*
 * Event that carries the id of an invite whose call the backend ended.
 */
package app.hilt.rongim

data class EndCallByBackEndEvent(
    val invitedId: String
) : BaseEvent()

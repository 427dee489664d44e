package app.hilt.rongim

/**
 * Base class for the events posted by [InviteHeartbeatViewModel].
 */
abstract class BaseEvent

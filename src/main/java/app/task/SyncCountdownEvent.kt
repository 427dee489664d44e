package app.task

/**
 * EventBus event carrying the limited task's remaining time, already formatted (e.g. "00:59:59"),
 * so open task dialogs show the same countdown as the chat header.
 */
data class SyncCountdownEvent(val text: String)

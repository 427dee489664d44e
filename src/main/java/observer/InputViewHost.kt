package observer

/**
 * Marks a view that hosts the chat input (text, voice recording and the action buttons).
 */
interface InputViewHost

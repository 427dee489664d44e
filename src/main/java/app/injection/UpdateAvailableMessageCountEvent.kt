package app.injection

/**
 * 更新可用消息数量的事件
 */
data class UpdateAvailableMessageCountEvent(var count: Int)

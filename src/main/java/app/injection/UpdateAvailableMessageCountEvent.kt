package app.injection

/**
 * 更新可用消息数量的事件
 */
data class UpdateAvailableMessageCountEvent(var count: Int) {
    /** The same value as [count], under the name the chat room screen reads. */
    val countValue: Int get() = count
}

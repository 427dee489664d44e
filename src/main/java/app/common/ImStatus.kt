package app.common

/**
 * IM连接状态
 */
object ImStatus {
    /**
     * The value of connectError does not share the im_ prefix used by the other values.
     */
    const val connectError = "rim_connect_error" // 连接出错
    const val imClosing = "im_closing" // 关闭中
    const val imClosed = "im_closed" // 关闭结束
    const val imFailed = "im_failed" // 连接失败
}

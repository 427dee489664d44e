package app.chat.message

import android.widget.ImageView
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.RedPacketInfo

/**
 * Overrides inherit onImageDisplay's defaults (width and height 0) because Kotlin forbids
 * restating them. Callers may omit both.
 */
interface MessageListener {

    fun onLoadStart()

    fun onCountdown(time: Long)

    fun showTip(received: Int, message: String)

    /**
     * 点击聊天图片时的回调
     */
    fun onImageDisplay(url: String, width: Int = 0, height: Int = 0, imageView: ImageView)

    /**
     * 点击聊天用户列表
     */
    fun onUserSelected(uid: Int, usn: String, fromHost: Boolean)

    /**
     * 点击消息中的URL连接
     */
    fun onUrlClick(url: String)

    fun onRefresh()

    fun loadIcon(url: String, imageView: ImageView, position: Int)

    fun onSenderClick(senderInfo: ExtraUserInfo)

    fun onDismiss()

    /**
     * 点击发送失败消息的重试 ([atId] is the failed message's local id, [message] its text). The
     * chat room never shows a retry, so it is empty by default.
     */
    fun onRetry(atId: String, message: String) {}

    fun onRedPacketOpened(
        opened: Boolean,
        redPacketInfo: RedPacketInfo,
        senderInfo: ExtraUserInfo
    )

    /**
     * 系统消息列表翻页
     */
    fun onPageChanged(page: Int)

    fun onBackPressed()
}

/*
 * Gives MessageListener an empty body for every callback that has no body of its own, so a
 * subclass overrides only the events it handles.
 */
package app.chat.message

import android.widget.ImageView
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.RedPacketInfo

/**
 * The class is abstract even though it has no abstract members, so it can only be used through a
 * subclass or an anonymous object. onRetry is left out here because the interface already gives it
 * an empty body.
 */
abstract class EmptyMessageListener : MessageListener {

    override fun onLoadStart() {
    }

    override fun onCountdown(time: Long) {
    }

    override fun showTip(received: Int, message: String) {
    }

    /**
     * The override inherits the interface defaults, so width and height still default to 0 when
     * they are omitted.
     */
    override fun onImageDisplay(url: String, width: Int, height: Int, imageView: ImageView) {
    }

    override fun onUserSelected(uid: Int, usn: String, fromHost: Boolean) {
    }

    override fun onUrlClick(url: String) {
    }

    override fun onRefresh() {
    }

    override fun loadIcon(url: String, imageView: ImageView, position: Int) {
    }

    override fun onSenderClick(senderInfo: ExtraUserInfo) {
    }

    override fun onDismiss() {
    }

    override fun onRedPacketOpened(
        opened: Boolean,
        redPacketInfo: RedPacketInfo,
        senderInfo: ExtraUserInfo
    ) {
    }

    override fun onPageChanged(page: Int) {
    }

    override fun onBackPressed() {
    }

}

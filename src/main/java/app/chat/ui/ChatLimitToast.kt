package app.chat.ui

import android.content.Context
import android.widget.Toast

/**
 * Toasts telling the user that a chat action is limited: gifts between users of the same kind,
 * and calls while the intimacy (CP) level is below 1.
 */
object ChatLimitToast {

    /** Gifts can't be sent to a user of the same authentication type. */
    @JvmStatic
    fun showGiftNotSupported(context: Context) {
        Toast.makeText(context, "暂不支持给同类型用户送礼物", Toast.LENGTH_SHORT).show()
    }

    /**
     * Video ([isVideo]) or voice calls need intimacy level 1. When the talk session is finished the
     * tip asks to chat first to raise the level.
     */
    @JvmStatic
    fun showCpLevelLimitTip(context: Context, isVideo: Boolean, isTalkSessionFinished: Boolean) {
        val callType = if (isVideo) "视频通话" else "语音通话"
        val text = if (isTalkSessionFinished) {
            "亲密等级低于1级暂无法${callType}，多聊聊提升亲密度吧"
        } else {
            "亲密等级达到1级才能${callType}"
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

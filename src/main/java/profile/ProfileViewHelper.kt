/*
 * Stateless helpers that write profile state straight into the passed views. They cover the avatar
 * border, masking of a phone-number text, IM connection color and online text, a
 * live/online/active/busy status badge in two color variants, and fan and follow count text.
 */
package profile

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import carbon.widget.ImageView
import com.welvidor.ivp.core.im.IMConnectStatus
import com.welvidor.natives.ivp.sdk.R
import app.common.PhoneValidator
import app.util.ScreenUtils

object ProfileViewHelper {

    fun setAvatarBorder(avatarView: ImageView, showBorder: Boolean) {
        if (showBorder) {
            avatarView.run {
                // The border is 2dp converted to pixels; turning it off sets width 0 and a
                // transparent stroke.
                strokeWidth = ScreenUtils.dpToPx(context, 2F).toFloat()
                setStroke(Color.parseColor("#fc5431"))
            }
        } else {
            avatarView.run {
                strokeWidth = 0F
                setStroke(Color.TRANSPARENT)
            }
        }
    }

    fun maskText(textView: TextView, clearText: String) {
        // Only text that passes PhoneValidator is masked, replacing the characters at indices 3 to
        // 6 with "xxxx" so the first three and the rest stay visible; any other text leaves the
        // view unchanged.
        if (PhoneValidator.isValid(clearText)) {
            val stringBuilder = StringBuilder(clearText).run {
                replace(3, 7, "xxxx")
            }
            textView.text = stringBuilder
        }
    }

    fun setStatusBackground(statusView: android.widget.ImageView, connectStatus: Int) {
        val context = statusView.context
        statusView.setBackgroundColor(
            when (connectStatus) {
                IMConnectStatus.OFFLINE.value -> ContextCompat.getColor(context, R.color.im_connect_offline)
                IMConnectStatus.ONLINE.value -> ContextCompat.getColor(context, R.color.im_connect_online)
                IMConnectStatus.BUSY.value -> ContextCompat.getColor(context, R.color.im_connect_busy)
                else -> 0
            }
        )
    }

    fun setOnlineStatusText(statusView: TextView, status: Int) {
        // Only the online state sets text; any other state leaves the previous text in place.
        if (status == IMConnectStatus.ONLINE.value) {
            statusView.text = statusView.context.getString(R.string.im_connect_online)
        }
    }
    /**
     * Checks run in a fixed priority: live first, then IM online, then post activity, then busy.
     * With none of them the view is blanked and hidden, and a user who is both online and
     * postActive shows the online label.
     */
    fun bindLiveStatus(textView: TextView, isVisible: Boolean = false, postActive: Boolean, status: Int){
        textView.visibility=View.VISIBLE
        if (isVisible) {
            textView.text = "直播中"
            textView.setTextColor(Color.parseColor("#FC5471"))
        } else if (status == IMConnectStatus.ONLINE.value) {
            textView.text = "在线"
            textView.setTextColor(Color.parseColor("#44D7B6"))
        } else if (postActive) {
            textView.text = "活跃"
            textView.setTextColor(Color.parseColor("#FA6400"))
        } else if (status == IMConnectStatus.BUSY.value) {
            textView.text = "忙碌"
            textView.setTextColor(Color.parseColor("#6D7278"))
        }else{
            textView.text =""
            textView.visibility=View.GONE
        }
    }
    /**
     * Same priority and labels as bindLiveStatus; it differs only in the online color and in
     * having no default for isVisible.
     */
    fun bindLiveStatusGreen(textView: TextView, isVisible: Boolean, postActive: Boolean, status: Int){
        textView.visibility=View.VISIBLE
        if (isVisible) {
            textView.text = "直播中"
            textView.setTextColor(Color.parseColor("#FC5471"))
        } else if (status == IMConnectStatus.ONLINE.value) {
            textView.text = "在线"
            textView.setTextColor(Color.parseColor("#6DD400"))
        } else if (postActive) {
            textView.text = "活跃"
            textView.setTextColor(Color.parseColor("#FA6400"))
        } else if (status == IMConnectStatus.BUSY.value) {
            textView.text = "忙碌"
            textView.setTextColor(Color.parseColor("#6D7278"))
        }else{
            textView.text =""
            textView.visibility=View.GONE
        }
    }

    fun setFansCount(fansView: TextView, fansNum: Int) {
        // The raw count fills the imi_profile_fans format string; setFocusCount does the same with
        // imi_profile_follow.
        fansView.text =fansView.context.getString(R.string.imi_profile_fans, fansNum)
    }

    fun setFocusCount(focusView: TextView, focusNum: Int) {
        focusView.text = focusView.context.getString(R.string.imi_profile_follow,  focusNum)
    }
}

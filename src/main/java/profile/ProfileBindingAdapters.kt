/*
 * Data binding adapters that push ProfileInfo fields and counts into profile views: level and VIP
 * icons, avatar, follow button, display id, host detail section and fan and follow counts. Most
 * take a nullable ProfileInfo and do nothing when it is null, leaving the view as the layout set
 * it. The host and rich level adapters only ever set GONE and never restore VISIBLE.
 */
package profile

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.common.LevelIconHelper
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.ProfileInfo
import com.yiqizhumeng.wm.R

object ProfileBindingAdapters {

    @JvmStatic
    @BindingAdapter("hostLevel")
    fun bindHostLevel(view: ImageView, data: ProfileInfo?) {
        data?.let {
            // For hosts the parser stores the "level" field in richLevel, so this value is the
            // host level.
            val hostLevel = data.richLevel
            if (data.isHost) {
                val resId = LevelIconHelper.hostIcon(hostLevel)
                view.setImageResource(resId)
            } else {
                view.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("profileAvatar")
    fun bindProfileAvatar(view: ImageView, url: String?) {
        // A null or empty url leaves the current image in place; the default avatar drawable is
        // passed to loadImageWithFallback.
        if (!url.isNullOrEmpty()) {
            ImageUtils.loadImageWithFallback(
                view.context,
                view,
                url,
                R.drawable.ivp_common_default_avatar_80
            )
        }
    }

    @JvmStatic
    @BindingAdapter("profileFocusStatus")
    fun bindFocusStatus(view: TextView, data: ProfileInfo?) {
        // Returns early when data is null, leaving the text and background unchanged.
        val focus = data?.let { data.hasFocus } ?: return
        if (focus) {
            view.text = "已关注"
            view.setBackgroundColor(Color.parseColor("#6D7278"))
        } else {
            view.text = "关注"
            view.setBackgroundColor(Color.parseColor("#FC5471"))
        }
    }

    @JvmStatic
    @BindingAdapter("profileFormattedId")
    fun bindFormattedId(view: TextView, data: ProfileInfo?) {
        data?.let {
            val drawable: Int
            // A goodNum below 1000 gets the ivp_common_zunnum icon and 1000 or more gets
            // ivp_common_goodnum, so 888 shows zunnum beside "888".
            if (data.goodNum > 0) {
                if (data.goodNum < 1000) {
                    drawable = R.drawable.ivp_common_zunnum
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                    view.text = data.goodNum.toString()
                } else {
                    drawable = R.drawable.ivp_common_goodnum
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                    view.text = data.goodNum.toString()
                }

            } else {
                // Without a positive goodNum the formatted id is shown and no compound drawable is
                // set.
                view.text = data.formattedId
            }

        }
    }

    @JvmStatic
    @BindingAdapter("profileHostInfoVisibility")
    fun bindHostInfoVisibility(view: View, data: ProfileInfo?) {
        data?.let {
            // The section shows only for hosts with at least one non-empty detail; height was
            // already blanked by the parser when it was "0".
            val visibility =
                if (
                    data.isHost
                    && (data.birthday.isNotEmpty()
                            || data.constellation.isNotEmpty()
                            || data.height.isNotEmpty()
                            || data.BWH.isNotEmpty()
                            || data.blood.isNotEmpty()
                            )
                ) View.VISIBLE else View.GONE
            view.visibility = visibility
        }
    }
    @JvmStatic
    @BindingAdapter("profileVipLevel")
    fun bindVipLevel(view: ImageView, vipLevel: Int) {
        // vipIcon is still called for level 0, while the view is hidden.
        view.visibility = if (vipLevel > 0) View.VISIBLE else View.GONE
        view.setImageResource(LevelIconHelper.vipIcon(vipLevel))
    }

    @JvmStatic
    @BindingAdapter("userRichLevel")
    fun bindRichLevel(view: ImageView, data: ProfileInfo?) {
        data?.let {
            val richLevel = data.richLevel
            if (data.isHost) {
                view.visibility = View.GONE
            } else {
                val resId = LevelIconHelper.richIcon(richLevel)
                view.setImageResource(resId)
            }
        }
    }
    @JvmStatic
    @BindingAdapter("profileFansNum")
    fun bindFansNum(view: TextView, fansNum: Int) {
        // Count text formatting is delegated to ProfileViewHelper.
        ProfileViewHelper.setFansCount(view, fansNum)
    }

    @JvmStatic
    @BindingAdapter("profileFocusNum")
    fun bindFocusNum(view: TextView, fansNum: Int) {
        ProfileViewHelper.setFocusCount(view, fansNum)
    }
}

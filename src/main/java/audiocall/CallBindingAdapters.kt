/*
 * Data-binding adapters for the call screens. The history row adapters replace the avatar and
 * nickname with anonymous ones when the record is anonymous and the current user is authenticated.
 * The click adapters post events on the default EventBus for other components to act on. Adapters
 * that take nullable values leave the view unchanged when the value is null.
 */
package audiocall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alvoro.AudioHostTagAdapter
import app.common.formatRelativeTime
import app.im.UserSessionStore
import app.image2.ImageUtils
import app.util.AvatarUrlHelper
import app.util.GsonUtil
import torlaza.TorlaZaEvent
import com.welvidor.ivp.core.api.model.History
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.IMUser
import com.umeng.analytics.MobclickAgent
import com.yiqizhumeng.wm.R
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken

/**
 * Binding adapters for audio call
 */
object CallBindingAdapters {

    /**
     * Records an analytics event first, then posts the greeting event for the bound user;
     * clickView is not used.
     */
    private fun onGreetingClick(view: View, user: IMUser, clickView: View) {
        MobclickAgent.onEvent(view.context, "voice_greet_one_clicked")
        EventBus.getDefault().post(TorlaZaEvent(user))
    }

    private fun onMatchCallClick(callInfo: AudioCallInfo, view: View) {
        EventBus.getDefault().post(AlvoRoCallEvent(callInfo))
    }

    @JvmStatic
    @BindingAdapter("historyAvatar")
    fun bindHistoryAvatar(view: ImageView, history: History?) {
        history?.let {
            if (it.anonymous == 1 && UserSessionStore.getCurrentUser().isAuthenticated == 1) {
                view.setImageResource(R.drawable.audio_ananymous_avatar)
            } else {
                ImageUtils.loadImageIfContextPresent(view.context, view, it.avatar)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("historyNickname")
    fun bindHistoryNickname(view: TextView, history: History?) {
        history?.let {
            if (it.anonymous == 1 && UserSessionStore.getCurrentUser().isAuthenticated == 1) {
                view.text = view.context.getString(R.string.audio_anonymous_nickname)
            } else {
                view.text = it.nickname
            }
        }
    }

    @JvmStatic
    @BindingAdapter("onMatchCall")
    fun bindOnMatchCall(view: TextView, info: AudioCallInfo?) {
        info?.let {
            // A called match shows "已呼叫" and is disabled, so the click listener set below receives
            // no clicks; otherwise the text and enabled state are left as they were.
            if (it.matchCalled) {
                view.text = "已呼叫"
                view.isEnabled = false
            }
            view.setOnClickListener {
                onMatchCallClick(info, view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("tagList")
    fun bindTagList(view: RecyclerView, s: String?) {
        // A null or empty string leaves any earlier adapter in place; every other bind creates a
        // new adapter.
        if (!s.isNullOrEmpty()) {
            val adapter = AudioHostTagAdapter()
            view.adapter = adapter
            // The string must be a JSON array of strings, e.g. ["a","b"] yields two tags.
            adapter.submitList(GsonUtil.fromJson<List<String>>(
                s,
                object : TypeToken<List<String>>() {}.type
            ))
        }
    }

    @JvmStatic
    @BindingAdapter("avatar")
    fun bindAvatar(view: ImageView, s: String?) {
        // The stored value is turned into a full URL by AvatarUrlHelper before loading.
        if (s != null) {
            ImageUtils.loadImageIfContextPresent(view.context, view, AvatarUrlHelper.getAvatarUrl(s))
        }
    }

    @JvmStatic
    @BindingAdapter("greeting")
    fun bindGreeting(view: TextView, user: IMUser?) {
        if (user != null) {
            view.setOnClickListener {
                onGreetingClick(view, user, it)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("intVisibility")
    fun bindIntVisibility(view: View, value: Int) {
        // Only 1 shows the view; 0, 2 or any other value hides it and removes it from layout.
        view.visibility = if (value == 1) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("historyTime")
    fun bindHistoryTime(view: TextView, time: Long) {
        // Zero or negative times leave the previous text, so a recycled row can keep another row's
        // time.
        if (time > 0) {
            val resources = view.resources
            view.text = formatRelativeTime(resources, time)
        }
    }
}

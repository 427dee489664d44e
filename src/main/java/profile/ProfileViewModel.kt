/*
 * Loads and holds the profile of one target user and handles following, sharing and badge display
 * for it. init calls loadProfile at once, which publishes isHost and then profileInfo. showAuth,
 * followVisibility and messageVisibility are derived from isHost together with the current user's
 * isAuthenticated. follow and unfollow change the loaded ProfileInfo in place, republish it, and
 * then update FocusRepository and the IM subscription. toggleFollow never unfollows by itself:
 * when the user already follows, it only sets followStatus, so the caller must call unfollow.
 */
package profile

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.api.ProtocolApi
import app.common.ActivityNavigator
import app.common.IMUserMapper
import app.common.ImSubscriptionHelper
import app.im.UserSessionStore
import app.request.ApiRequests
import app.response.JsonObjectMapper
import app.response.ResponseInfo200Mapper
import app.shield.FocusRepository
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.ProfileInfo
import com.welvidor.ivp.core.data.IMUser
import com.yiqizhumeng.wm.R
import com.welvidor.rongim.message.event.NeedClearUnreadMessageEvent
import org.greenrobot.eventbus.EventBus
import observer.ApiObserver
import network.ApiClient
import network.ServiceFactory
import org.json.JSONObject

class ProfileViewModel(
    private val targetId: Int
) : ViewModel() {

    private val mutableProfileInfo = MutableLiveData<ProfileInfo>()
    var profileInfo: LiveData<ProfileInfo> = mutableProfileInfo

    private val mutableIsHost = MutableLiveData<Boolean>()
    var isHost: LiveData<Boolean> = mutableIsHost

    private val mutableImUser = MutableLiveData<IMUser>()
    var imUser: LiveData<IMUser> = mutableImUser

    private val mutableFollowStatus = MutableLiveData<Boolean>()
    var followStatus: LiveData<Boolean> = mutableFollowStatus

    /**
     * These mapped values recompute only when isHost changes, so a later change in the current
     * user's authentication is not seen until then.
     */
    var showAuth: LiveData<Boolean> = isHost.map { isHost ->
        isHost && UserSessionStore.getCurrentUser().isAuthenticated == 0
    }

    /**
     * Hidden on the user's own profile, or when the current user's isAuthenticated is 0 and the
     * target is not a host; an unauthenticated viewer of a host still sees it.
     */
    var followVisibility: LiveData<Int> = isHost.map { isHost ->
        if (isSelf() || (UserSessionStore.getCurrentUser().isAuthenticated == 0 && !isHost)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Uses the same rule as followVisibility.
     */
    var messageVisibility: LiveData<Int> = isHost.map { isHost ->
        if (isSelf() || (UserSessionStore.getCurrentUser().isAuthenticated == 0 && !isHost)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so all the LiveData
     * fields above exist before loading starts.
     */
    init {
        loadProfile()
    }

    fun toggleFollow() {
        // Does nothing until a profile has loaded.
        profileInfo.value?.let {
            if (it.hasFocus) {
                // Signals the UI instead of unfollowing; unfollow runs only when called
                // separately.
                mutableFollowStatus.value = true
            } else {
                follow()
            }
        }
    }

    fun unfollow() {
        val body = ApiRequests.buildFollowRequest(UserSessionStore.getUid2(), targetId)
        ApiClient.getService()
            .wrapWithSchedule(ProtocolApi.requestObject(body, 1026))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    ToastUtils.show("已取消关注")
                    // The same instance is reassigned so observers are notified, because setValue
                    // notifies even when the object is unchanged.
                    profileInfo.value?.run {
                        hasFocus = false
                        mutableProfileInfo.value = this
                    }
                    FocusRepository.removeFocus(targetId.toString())
                    // Reads isHost from the profile just updated; when no profile is loaded, the
                    // IM subscription is not touched.
                    if (profileInfo.value?.isHost == true) { // conditional after hasFocus setup.
                        ImSubscriptionHelper.setSubscribed(targetId, false)
                    }
                }
            })
    }

    /**
     * Shorter lists are padded with "0" to exactly five entries, and longer ones are cut to the
     * first five. For example, ["a","b"] becomes ["a","b","0","0","0"]. When the input has five or
     * more entries, the result is a subList view backed by that input.
     */
    fun padBadges(badgeIds: List<String>): List<String> {
        val badges = if (badgeIds.size < 5) {
            arrayListOf<String>().also {
                it.addAll(badgeIds)
                for (i in 0 until (5 - badgeIds.size)) {
                    it.add("0")
                }
            }
        } else {
            badgeIds.subList(0, 5)
        }
        return badges
    }

    fun clearUnread() {
        EventBus.getDefault().post(NeedClearUnreadMessageEvent(targetId.toString()))
        ActivityNavigator.openRoomIfAllowed(targetId.toString())
    }


    fun follow() {
        val body = ApiRequests.buildFollowRequest(UserSessionStore.getUid2(), targetId)
        ApiClient.getService()
            .wrapWithSchedule(ProtocolApi.requestObject(body, 1025))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    ToastUtils.show(R.string.imi_toast_attention_following_seccess)
                    profileInfo.value?.run {
                        hasFocus = true
                        mutableProfileInfo.value = this
                    }
                    FocusRepository.addFocus(targetId.toString())
                    if (profileInfo.value?.isHost == true) { // conditional after hasFocus setup.
                        ImSubscriptionHelper.setSubscribed(targetId, true)
                    }
                }
            })
    }

    fun toGiftUiModels(list: List<Gift>): List<ProfileGift> {
        return ArrayList<ProfileGift>().apply {
            list.forEach {
                add(ProfileGift(it.id, it.name, it.number))
            }
        }
    }

    fun loadProfile() {
        val uid = UserSessionStore.getUid2()
        val request = hashMapOf<String, Any>(
            "uId" to uid,
            "zUserId" to targetId,
            "appType" to when (UserSessionStore.getCurrentUser().isAuthenticated) {
                // Only an isAuthenticated value of exactly 1 sends appType 1; every other value
                // sends 0.
                1 -> 1
                else -> 0
            }
        )
        ServiceFactory.getMobileService()
            .requestRaw(
                2442,
                ServiceFactory.createBeanRequestBody(request)
            )
            .flatMap(ResponseInfo200Mapper())
            .map(JsonObjectMapper())
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    ProfileJsonParser.parseProfileInfo(data).let {
                        // isHost is set before profileInfo, so the derived visibility values are
                        // updated before profile observers run.
                        mutableIsHost.value = it.isHost
                        mutableProfileInfo.value = it
                    }
                }
            })
    }

    fun shareProfile() {
        profileInfo.value?.let {
            mutableImUser.value = IMUserMapper.fromProfile(it)
        }
    }

    /**
     * Whether current profile belongs to current authenticated user.
     */
    fun isSelf(): Boolean {
        // The current uid is read on every call, so the answer follows whoever is signed in at
        // that moment.
        return targetId == UserSessionStore.getUid2()
    }

    fun markOnline() {
        // markOnline opens tab 1 of the web view, and markOffline opens tab 0.
        ActivityNavigator.openX5WebViewWithTab(1)
    }

    fun markOffline() {
        ActivityNavigator.openX5WebViewWithTab(0)
    }

}

package app.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ProtocolApi
import app.request.ApiRequests
import app.shield.FocusRepository
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import network.ApiClient
import network.ServiceFactory
import observer.ApiObserver
import org.json.JSONObject

/**
 * The follow relation between the current user and [targetId]: whether the user follows the
 * target ([hasFocus]) and whether both follow each other ([followedEachOther]).
 */
open class BaseFollowViewModel(private val targetId: Int) : ViewModel() {

    private val mutableHasFocus = MutableLiveData<Boolean>()
    val hasFocus: LiveData<Boolean> = mutableHasFocus

    private val mutableFollowedEachOther = MutableLiveData<Boolean>()
    val followedEachOther: LiveData<Boolean> = mutableFollowedEachOther

    fun isFollowing(): Boolean = hasFocus.value == true

    /** Unfollows when following, follows otherwise. */
    fun switchFocus() {
        if (isFollowing()) unfollow() else follow()
    }

    fun follow() {
        val body = ApiRequests.buildFollowRequest(UserSessionStore.getUid2(), targetId)
        ApiClient.getService()
            .wrapWithSchedule(ProtocolApi.requestObject(body, 1025))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    ToastUtils.show("关注成功")
                    FocusRepository.addFocus(targetId.toString())
                    mutableHasFocus.value = true
                }
            })
    }

    fun unfollow() {
        val body = ApiRequests.buildFollowRequest(UserSessionStore.getUid2(), targetId)
        ApiClient.getService()
            .wrapWithSchedule(ProtocolApi.requestObject(body, 1026))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(data: JSONObject) {
                    ToastUtils.show("已取消关注")
                    FocusRepository.removeFocus(targetId.toString())
                    mutableHasFocus.value = false
                    mutableFollowedEachOther.value = false
                }
            })
    }

    /** Asks whether the current user follows the target (user/hf; result 1 is following). */
    fun requestFollowStatus() {
        ServiceFactory.getImService().getFocusState(targetId)
            .subscribe(object : ApiObserver<IMQueryFocusResponse>() {
                override fun onNext(response: IMQueryFocusResponse) {
                    mutableHasFocus.value = response.result == 1
                }
            })
    }

    /**
     * Asks whether the target follows the current user (user/if; result 1 is following); with the
     * follow state this gives [followedEachOther].
     */
    fun requestRelation() {
        ServiceFactory.getImService().getFanState(targetId)
            .subscribe(object : ApiObserver<IMQueryFocusResponse>() {
                override fun onNext(response: IMQueryFocusResponse) {
                    mutableFollowedEachOther.value = response.result == 1 && isFollowing()
                }
            })
    }
}

/*
 * Loads one state's detail and lets the user comment on it or reply to a comment. On construction
 * it reads "state_id" from the SavedStateHandle and fetches the detail through an RxJava chain.
 * The result is mapped to RalsaNia and posted to ralsaNia. sendComment takes its id from that
 * loaded value, so it does nothing until the load has succeeded. A successful comment request
 * posts a local StateComment, built from the in-memory user info, to commentResult. Instances come
 * from the assisted Factory, which passes the SavedStateHandle in at runtime.
 */
package com.welvidor.natives.ivp.statedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.ivp.core.api.model.StateItem
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.parseEntireResponse
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.common2.ConsumableEvent
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError
import observer.ApiObserver
import app.response.ResponseInfoMapper
import mapper.SocialStateMapper
import app.util.Logger
import app.util.ToastUtils

class StateDetailViewModel @AssistedInject constructor(
    @Assisted stateHandle: SavedStateHandle,
    private val userInMemoryDatasource: UserInMemoryDatasource,
) : ViewModel() {
    /**
     * Null when the handle has no "state_id" entry, in which case init throws.
     */
    private val stateId: Int? = stateHandle["state_id"]

    private val _ralsaNia: MutableLiveData<RalsaNia> = MutableLiveData()
    val ralsaNia: LiveData<RalsaNia> = _ralsaNia

    /**
     * Starts as null, and becomes null again when no current user info is available to build the
     * local copy.
     */
    private val _commentResult: MutableLiveData<StateComment?> = MutableLiveData(null)
    val commentResult: LiveData<StateComment?> = _commentResult

    /**
     * Posted only from loadStateItem's error path, always with true.
     */
    private val _finishEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val finishEvent: LiveData<ConsumableEvent<Boolean>> = _finishEvent

    init {
        Logger.info("StateDetailViewModel init")
        // require throws IllegalArgumentException on null and smart-casts stateId to Int for the
        // load below.
        require(stateId != null)
        loadStateItem(id = stateId)
    }

    /**
     * Builds a local copy of a just-sent top-level comment, using pid 0 to match what sendComment
     * sends when there is no target; returns null while myInfo has no value.
     */
    private fun buildComment(content: String): StateComment? {
        val myInfo = userInMemoryDatasource.myInfo.value ?: return null
        return StateComment(
            avatar = myInfo.avatar,
            content = content,
            nickname = myInfo.nickname,
            showAddTime = System.currentTimeMillis(),
            userId = myInfo.userId.toString(),
            vipType = myInfo.memberType,
            pid = 0,
            replyUserId = null,
            replyNickName = null,
        )
    }

    /**
     * The local reply carries pid -1 and the target's user id, converted with toInt, which throws
     * NumberFormatException if that String is not numeric.
     */
    private fun buildReply(content: String, targetComment: StateComment): StateComment? {
        val myInfo = userInMemoryDatasource.myInfo.value ?: return null
        return StateComment(
            avatar = myInfo.avatar,
            content = content,
            nickname = myInfo.nickname,
            showAddTime = System.currentTimeMillis(),
            userId = myInfo.userId.toString(),
            vipType = myInfo.memberType,
            pid = -1,
            replyUserId = targetComment.userId.toInt(),
            replyNickName = targetComment.nickname,
        )
    }

    private suspend fun requestReplyComment(stateId: Int, content: String, pid: Int): HttpResult<ResponseInfo<Any>> {
        val map = hashMapOf<String, Any>(
            "id" to stateId,
            "content" to content,
            "pid" to pid,
        )
        // parseEntireResponse wraps the body as an HttpResult, which onSuccessOrError in
        // sendComment then branches on.
        return parseEntireResponse {
            ServiceFactory.getAudioService().commentNews(ServiceFactory.createRequestBody(map))
        }
    }

    private fun loadStateItem(id: Int) {
        ServiceFactory.getAudioService().getNewsDetail(ServiceFactory.createRequestBody(hashMapOf<String, Any>("id" to id)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateItem>() {
                override fun onNext(stateItem: StateItem) {
                    // postValue works from any thread, so the Rx callback thread does not matter
                    // here.
                    _ralsaNia.postValue(SocialStateMapper.map(stateItem))
                }

                override fun onResultError(e: ApiException?) {
                    // super keeps ApiObserver's default error handling, and only code 100019 also
                    // asks the screen to finish.
                    super.onResultError(e)
                    if (e?.code == 100019) {
                        _finishEvent.postValue(ConsumableEvent(true))
                    }
                }
            })
    }

    fun sendComment(content: String, comment: StateComment? = null) {
        // Uses the id from the loaded detail, not the handle, so this returns silently before the
        // load completes.
        val stateId = ralsaNia.value?.stateId ?: return
        // Only the empty string is rejected, so whitespace-only content is still sent.
        if (content.isEmpty()) {
            ToastUtils.show("评论内容不能为空")
            return
        }
        viewModelScope.launch {
            // Sends the target comment's id as the parent, or 0 for a top-level comment.
            val pid = comment?.id ?: 0
            // The lambda runs only on success: it shows the server message, then posts either a
            // comment or a reply, depending on whether a target was given.
            onSuccessOrError(requestReplyComment(stateId, content, pid)) {
                ToastUtils.show(it.data.message)
                if (comment == null) {
                    _commentResult.postValue(buildComment(content))
                } else {
                    _commentResult.postValue(buildReply(content, comment))
                }
            }
        }
    }

    /**
     * Dagger supplies UserInMemoryDatasource, while the caller provides the SavedStateHandle
     * through create.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): StateDetailViewModel
    }
}

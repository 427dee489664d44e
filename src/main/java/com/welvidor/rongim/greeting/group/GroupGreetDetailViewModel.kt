/*
 * Loads one group greeting's detail once, when the view model is created, and exposes it as
 * LiveData for the detail screen. The message id comes from saved state. `init` starts a coroutine
 * that requests the server reply, maps its `groupMsg` into a `GroupGreetHistoryModel` and posts it
 * to `detail`.
 */
package com.welvidor.rongim.greeting.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.GroupGreetDetailResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import greet.GroupGreetMapper
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError

class GroupGreetDetailViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Null when the key is absent, in which case `init` loads nothing and `detail` never emits.
     */
    val msgId = savedStateHandle.get<String>("message_id")

    private val mutableDetail = MutableLiveData<GroupGreetHistoryModel>()
    val detail: LiveData<GroupGreetHistoryModel> = mutableDetail

    init {
        msgId?.let {
            loadDetail(it)
        }
    }

    private fun loadDetail(msgId: String) {
        viewModelScope.launch {
            onSuccessOrError(requestDetail(msgId)) {
                // `viewModelScope` runs on the main thread, which setting `LiveData.value`
                // requires.
                mutableDetail.value = GroupGreetMapper.toHistoryModel(it.data.groupMsg)
            }
        }
    }

    private suspend fun requestDetail(msgId: String): HttpResult<GroupGreetDetailResponse> {
        // The request body holds only the message id, under the key `msgId`.
        val params = hashMapOf<String, Any>(
            "msgId" to msgId,
        )
        return parseResponseDefault {
            ServiceFactory.getAudioService().getGroupMsgReply(ServiceFactory.createRequestBody(params))
        }
    }
}

/*
 * Loads the group greeting setup and sends a greeting to a set of users through the audio service,
 * publishing results as LiveData. getConfig turns the response into a GroupGreetConfig of cost and
 * greeting list; sendGreeting checks the content, posts it and on success shows a toast and emits
 * a one-shot event. Both requests run in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package com.welvidor.rongim.greeting.group

import network.ServiceFactory
import network.onSuccessOrError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.GroupGreetConfigResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import greet.GroupGreetConfig
import greet.toGreetList
import kotlinx.coroutines.launch
import app.common2.ConsumableEvent

class GroupGreetViewModel : ViewModel() {

    private val mutableConfig: MutableLiveData<GroupGreetConfig> = MutableLiveData()
    val config: LiveData<GroupGreetConfig> = mutableConfig

    /**
     * Only ever set to true here; a failed send posts nothing.
     */
    private val mutableSendResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val sendResult: LiveData<ConsumableEvent<Boolean>> = mutableSendResult

    // 发送打招呼消息
    private suspend fun requestSendGroupGreeting(
        content: String,
        idString: String,
    ): HttpResult<Any> {
        val map = hashMapOf<String, Any>()
        map["msg"] = content  // 发送的内容
        // idString is passed through unchanged, so the caller decides how the user ids are joined.
        map["toUserIds"] = idString
        return parseResponseDefault {
            ServiceFactory.getAudioService().sendGroupMsg(ServiceFactory.createRequestBody(map))
        }
    }

    fun sendGreeting(
        content: String,
        idString: String,
    ) {
        // Only the empty string is rejected; whitespace-only content is still sent.
        if (content.isEmpty()) {
            ToastUtils.showToast("发送内容不能为空")
            return
        }
        viewModelScope.launch {
            onSuccessOrError(requestSendGroupGreeting(content, idString)) {
                ToastUtils.showToast("发送成功")
                mutableSendResult.value = ConsumableEvent(true)
            }
        }
    }

    // 群打招呼配置
    fun getConfig() {
        viewModelScope.launch {
            onSuccessOrError(requestGroupGreetConfig()) {
                val data = it.data
                // Each successful call replaces the previous config value.
                mutableConfig.value = GroupGreetConfig(data.costGold, data.list.toGreetList())
            }
        }
    }

    // 群打招呼文案列表
    private suspend fun requestGroupGreetConfig(): HttpResult<GroupGreetConfigResponse> {
        return parseResponseDefault {
            // The request body is built with no parameters.
            ServiceFactory.getAudioService().getGroupMsgConfig(ServiceFactory.createRequestBody())
        }
    }
}

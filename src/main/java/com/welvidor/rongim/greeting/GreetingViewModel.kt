/*
 * Loads a page of candidate recipients and sends a greeting to a chosen set of user ids, exposing
 * the results as LiveData. Both requests go through ServiceFactory's audio service, map the reply
 * with ResponseInfoMapper, and deliver to an ApiObserver. A loaded page replaces the previous list
 * with every entry pre-checked. A successful send posts a conversation-list refresh on EventBus
 * and emits a one-shot success event. One specific error code instead sets the inherited
 * _insufficient flag.
 */
package com.welvidor.rongim.greeting

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.credits.CreditsViewModel
import com.welvidor.ivp.core.api.model.ChooseGreetingBean
import com.welvidor.ivp.core.api.model.ChooseGreetingResponse
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationListEvent
import com.welvidor.natives.ivp.common.http.ApiException
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common2.ConsumableEvent
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.EventBus
import app.response.ResponseInfoMapper
import app.util.ToastUtils
import javax.inject.Inject

@HiltViewModel
class GreetingViewModel @Inject constructor() : CreditsViewModel() {
    private val mutableGreetings = MutableLiveData<List<ChooseGreetingBean>>()

    /** LiveData: 招呼语列表 */
    val greetings: LiveData<List<ChooseGreetingBean>> = mutableGreetings

    private val mutableGreetingSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** LiveData: 发送招呼语是否成功 */
    val greetingSuccessEvent: LiveData<ConsumableEvent<Boolean>> = mutableGreetingSuccessEvent

    /**
     * 获取招呼语列表
     */
    @SuppressLint("CheckResult")
    fun loadChooseGreetings(
        pageSize: Int = 6,
        pageNo: Int = 1,
        random: Int = 0
    ) {
        val map = hashMapOf<String, Any>(
            "pageSize" to pageSize,
            "pageNo" to pageNo,
            "random" to random
        )
        // The defaults request page 1 with six entries. The refresh button passes random = 1,
        // which goes to the server unchanged.
        ServiceFactory.getAudioService().getGreetingList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<ChooseGreetingResponse>() {
                override fun onNext(data: ChooseGreetingResponse) {
                    // An empty page leaves the current list untouched and only shows a toast, so
                    // the user keeps the previously loaded recipients.
                    if (data.list.isEmpty()) {
                        ToastUtils.show("没有更多了")
                    } else {
                        data.list.forEach {
                            // Every entry starts checked, so sending without touching any checkbox
                            // targets the whole page.
                            it.checked = true
                        }
                        mutableGreetings.value = data.list
                    }
                }
            })
    }

    /**
     * 发送招呼语
     */
    @SuppressLint("CheckResult")
    private fun sendGreetingRequest(
        content: String,
        type: Int,
        targetArrayList: ArrayList<String>
    ) {
        val map = hashMapOf<String, Any>(
            "content" to content,
            "type" to type,
            "list" to targetArrayList
        )
        ServiceFactory.getAudioService().sendGreetingCard(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(data: Any) {
                    EventBus.getDefault().post(RefreshConversationListEvent())
                    mutableGreetingSuccessEvent.value = ConsumableEvent(true)
                }

                override fun onResultError(e: ApiException?) {
                    // Code 100311 sets _insufficient and returns before the base handler, so no
                    // generic error handling runs for it. Any other error, including null, falls
                    // through to super.
                    if (e != null && e.code == 100311) {
                        _insufficient.value = true
                        return
                    }
                    super.onResultError(e)
                }
            })
    }

    /**
     * 发送自定义招呼
     */
    fun sendCustomGreeting(message: String, idArray: ArrayList<String>) {
        sendGreetingRequest(message, 1, idArray)
    }

    /**
     * 发送空内容招呼
     */
    fun sendGreetingWithoutContent(idArray: ArrayList<String>) {
        // The two public senders differ only in content and this type value: type 2 with empty
        // text here, and type 1 with the message in sendCustomGreeting.
        sendGreetingRequest("", 2, idArray)
    }
}

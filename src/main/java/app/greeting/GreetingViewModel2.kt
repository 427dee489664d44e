/*
 * Loads and saves a greeting through the audio service and exposes the results as LiveData.
 * pageInfo follows whatever response is stored under KEY_GREETING_INFO in the SavedStateHandle,
 * mapped by GreetingMapper. greetingInfo carries the response fetched by loadGreeting.
 * submitGreeting posts a one-shot success event once the save call emits.
 */
package app.greeting

import app.common2.ConsumableEvent
import app.credits.CreditsViewModel
import app.response.ResponseInfoMapper
import app.util.ToastUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.welvidor.natives.ivp.common.bean.response.CustomGreetingInfoResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import observer.ApiObserver
import androidx.lifecycle.LiveData
import network.ServiceFactory

class GreetingViewModel2 @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
) : CreditsViewModel() {
    /**
     * Backed by the SavedStateHandle, so a value stored under this key survives process recreation
     * and keeps feeding pageInfo.
     */
    private val greetingSource: MutableLiveData<CustomGreetingInfoResponse> =
        savedStateHandle.getLiveData<CustomGreetingInfoResponse>(KEY_GREETING_INFO)
    /**
     * Recomputed on each source change, with a fresh mapper each time; a null response maps to a
     * null page.
     */
    val pageInfo = greetingSource.map { GreetingMapper().apply(it) }

    private var greetingInfoMutable = MutableLiveData<CustomGreetingInfoResponse>()
    val greetingInfo: LiveData<CustomGreetingInfoResponse> = greetingInfoMutable

    private var submitSuccessMutable = MutableLiveData<ConsumableEvent<Boolean>>()
    val submitSuccessEvent: LiveData<ConsumableEvent<Boolean>> = submitSuccessMutable


    fun loadGreeting() {
        showLoading()
        ServiceFactory.getAudioService()
            .getAutoChatDef(ServiceFactory.createRequestBody(hashMapOf()))
            .flatMap(ResponseInfoMapper<CustomGreetingInfoResponse>())
            .subscribe(object : ApiObserver<CustomGreetingInfoResponse>() {
                override fun onNext(t: CustomGreetingInfoResponse) {
                    hideLoading()
                    // An isEdit of 0 only shows a toast and leaves greetingInfo unchanged; any
                    // other value publishes the response.
                    if (t.isEdit == 0) {
                        ToastUtils.showToast("审核中")
                    } else {
                        greetingInfoMutable.postValue(t)
                    }
                }

                override fun onError(e: Throwable) {
                    // The loading indicator is hidden on failure too, after the base observer's
                    // own error handling.
                    super.onError(e)
                    hideLoading()
                }
            })
    }

    /**
     * Sends the four fields in one request body and shows no loading indicator.
     */
    fun submitGreeting(text: String, imgUrl: String, audioUrl: String, time: Int) {
        val param = hashMapOf<String, Any>(
            "text" to text,
            "imgUrl" to imgUrl,
            "audioUrl" to audioUrl,
            "time" to time
        )
        ServiceFactory.getAudioService()
            .saveAutoChatDef(ServiceFactory.createRequestBody(param))
            .flatMap(ResponseInfoMapper<Any>())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    // Any emitted body counts as success and its content is ignored; the
                    // ConsumableEvent wrapper lets observers act on the event once.
                    submitSuccessMutable.postValue(ConsumableEvent(true))
                }
            })
    }

    fun isTextEmpty(text: String): Boolean {
        return text.isEmpty()
    }
}

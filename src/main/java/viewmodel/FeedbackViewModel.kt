/*
 * Posts the user id and feedback text as a request body through the audio service inside
 * viewModelScope, so the request ends when the model is cleared. The result is read once: only
 * HttpResult.Success shows the toast and posts true, and every other result goes to
 * handleErrorResult and posts false, so an observer of submitSuccess gets a value on either path.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.launch
import network.ServiceFactory

/** The feedback screen's model: sends the text and tells the screen whether it went through. */
class FeedbackViewModel : ViewModel() {

    /**
     * Written with value rather than postValue, which is allowed because viewModelScope runs its
     * coroutines on the main thread.
     */
    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    fun submitFeedback(uid: Int, content: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>(
                "userId" to uid,
                "content" to content,
            )
            // Any result other than Success, whatever its kind, takes the failure branch below.
            val result = parseResponseDefault {
                ServiceFactory.getAudioService().submitFeedback(body = ServiceFactory.createRequestBody(params))
            }
            if (result is HttpResult.Success) {
                ToastUtils.show("提交成功")
                _submitSuccess.value = true
            } else {
                handleErrorResult(result)
                _submitSuccess.value = false
            }
        }
    }
}

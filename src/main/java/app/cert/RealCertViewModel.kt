package app.cert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.util.AvatarUrlHelper
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import com.welvidor.ivp.core.api.model.RealCertificateDataResponse
import network.ServiceFactory

/**
 * ViewModel for the real-person certification flow.
 *
 * Fetches the user's avatar URL and real-certificate data,
 * and posts the certification result back to the server.
 */
class RealCertViewModel : ViewModel() {

    private val _avatarUrl = MutableLiveData<String>()
    /** Avatar URL resolved via [AvatarUrlHelper.resolve]. */
    val avatarUrl: LiveData<String> = _avatarUrl

    private val _certData = MutableLiveData<RealCertificateDataResponse>()
    /** Real-person certification data from the backend. */
    val certData: LiveData<RealCertificateDataResponse> = _certData

    /**
     * Loads the current user's avatar URL from the basic-info endpoint.
     */
    fun loadAvatarUrl() {
        // The request has no parameters of its own; an empty map is still passed to
        // createRequestBody.
        val body = HashMap<String, Any>()
        ServiceFactory.getAudioService()
            .getBasicInfo(ServiceFactory.createRequestBody(body))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<MyBasicInfoResponse>() {
                override fun onNext(response: MyBasicInfoResponse) {
                    // If the request fails, onNext isn't called and avatarUrl keeps its previous
                    // value, or stays unset.
                    _avatarUrl.postValue(AvatarUrlHelper.resolve(response.avatar))
                }
            })
    }

    /**
     * Loads the real-person certification data.
     */
    fun loadCertData() {
        val body = HashMap<String, Any>()
        ServiceFactory.getAudioService()
            .getAuthParams(ServiceFactory.createRequestBody(body))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<RealCertificateDataResponse>() {
                override fun onNext(response: RealCertificateDataResponse) {
                    _certData.postValue(response)
                }
            })
    }

    /**
     * Submits the certification result, sent as 1 for true and 0 for false.
     */
    fun submitCertResult(result: Boolean) {
        // For example, true sends {"result": 1} and false sends {"result": 0}.
        val resultValue = if (result) 1 else 0
        val body = HashMap<String, Any>()
        body["result"] = resultValue
        // The caller gets no success or failure signal, and certData isn't refreshed afterwards.
        ServiceFactory.getAudioService()
            .submitAuthResult(ServiceFactory.createRequestBody(body))
            .flatMap(ResponseInfoMapper())
            .subscribe(NoOpObserver())
    }

    /** No-op observer for fire-and-forget operations like result submission. */
    private class NoOpObserver : ApiObserver<Any>() {
        override fun onNext(t: Any) {
            // The response is ignored.
        }
    }
}

/*
 * Requests an upload credential and sends an audio profile update to the server, publishing each
 * outcome through LiveData for an observing screen. Both calls build a request body from a
 * parameter map, map the reply through ResponseInfoMapper and act only in onNext or onError. Each
 * result sits in a private mutable stream that is exposed read-only, so only this class can change
 * it.
 */
package app.auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import observer.ApiObserver
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.Credential
import network.ServiceFactory

class AudioCredentialViewModel : ViewModel() {

    private var credentialData = MutableLiveData<Credential>()
    var credential: LiveData<Credential> = credentialData

    private var intentData = MutableLiveData<Intent>()
    var intent: LiveData<Intent> = intentData

    fun fetchCredential() {
        // The credential request sends an empty parameter map.
        val params = hashMapOf<String, Any>()

        val service = ServiceFactory.getAudioService()
        service.getCosToken(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Credential>())
            .subscribe(
                object : ApiObserver<Credential>() {
                    override fun onNext(credential: Credential) {
                        this@AudioCredentialViewModel.credentialData.value = credential
                    }
                }
            )
    }

    fun uploadAudio(fastUrl: String, audioUrl: String, audioTime: Int) {
        val params = hashMapOf<String, Any>()
        // fastUrl is not sent to the server; it only comes back to the caller inside the result
        // Intent.
        params["audioAddress"] = audioUrl
        params["audioTime"] = audioTime

        val service = ServiceFactory.getAudioService()
        service.updateProfile(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Any>())
            .subscribe(object : ApiObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Observers get null on failure, so they must treat a null Intent as an error.
                    intentData.value = null
                }

                override fun onNext(t: Any) {
                    val intent = Intent()
                    intent.putExtra("fast_url", fastUrl)
                    intent.putExtra("access_url", audioUrl)
                    intent.putExtra("audio_time", audioTime)

                    this@AudioCredentialViewModel.intentData.value = intent
                }
            })
    }
}

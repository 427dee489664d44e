/*
 * Drives a real-name verification screen: it fetches any earlier verification record as soon as it
 * is created, uploads identity card images one at a time, and submits the name, card number and
 * two image URLs. Reading and submitting run as coroutines in viewModelScope, while image uploads
 * use an RxJava chain whose subscriptions are gathered in one CompositeDisposable. Results reach
 * the UI through three LiveData streams. Both a loaded record and a successful submission also
 * update the verification status in the shared user datasource.
 */
package com.welvidor.natives.ivp.mainpage.realname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import app.response.ResponseInfoMapper
import observer.ApiObserver
import app.util.Logger
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.AudioUploadImageResponse
import com.welvidor.ivp.core.api.model.RealNameInfo
import com.welvidor.ivp.core.api.model.RealNameResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.parseEntireResponse
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

@HiltViewModel
class RealNameViewModel @Inject constructor(
    private val userDatasource: UserInMemoryDatasource,
) : ViewModel() {

    private var _realNameInfo = MutableLiveData<RealNameInfo?>()
    val realNameInfo: LiveData<RealNameInfo?> = _realNameInfo
    private var _uploadedImage = MutableLiveData<String>()
    val uploadedImage: LiveData<String> = _uploadedImage
    /**
     * Wrapped in ConsumableEvent so the success signal is handled once, not replayed when an
     * observer re-subscribes.
     */
    private var _submitSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val submitSuccessEvent: LiveData<ConsumableEvent<Boolean>> = _submitSuccessEvent
    /**
     * Holds every upload subscription so onCleared can dispose any still pending.
     */
    private val uploads = CompositeDisposable()

    /**
     * Starting the load here means observers of realNameInfo get a value without the screen asking
     * for one.
     */
    init {
        loadPreviousInfo()
    }

    private suspend fun requestSubmitRealNameInfo(
        name: String,
        idString: String,
        frontImageUrl: String,
        backImageUrl: String,
    ): HttpResult<ResponseInfo<Any>> {
        // These keys become the JSON field names of the submit request body.
        val params = hashMapOf<String, Any>(
            "realName" to name,
            "cardId" to idString,
            "frontUrl" to frontImageUrl,
            "backUrl" to backImageUrl
        )

        // Keeps the whole response envelope, not just its data, so submitInfo can read the
        // server's message for the toast.
        return parseEntireResponse {
            ServiceFactory.getAudioService().submitUserAuth(ServiceFactory.createRequestBody(params))
        }
    }

    private suspend fun requestRealNameInfo(): HttpResult<RealNameResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getRealNameAuthInfo(ServiceFactory.createRequestBody())
        }
    }

    fun uploadImage(file: File) {
        val fileRequestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        // The disposable is captured on subscribe, before any result arrives, so clearing the
        // ViewModel mid-upload drops the callback.
        ServiceFactory.getAudioService().uploadImage(4, part)
            .flatMap(ResponseInfoMapper())
            .doOnSubscribe { uploads.add(it) }
            .subscribe(object : ApiObserver<AudioUploadImageResponse>() {
                override fun onNext(response: AudioUploadImageResponse) {
                    Logger.i(response.showUrl)
                    // Front and back uploads share this single LiveData, so each success replaces
                    // the last URL and the caller must tell them apart by order.
                    _uploadedImage.postValue(response.showUrl)
                }
            })
    }

    fun loadPreviousInfo() {
        viewModelScope.launch {
            val result = requestRealNameInfo()
            // Any non-success result posts null, which clears a previously shown record rather
            // than keeping it.
            _realNameInfo.postValue(
                (result as? HttpResult.Success)?.data?.authInfo?.also {
                    userDatasource.updateRealNameStatus(it.auditStatus)
                }
            )
        }
    }

    fun submitInfo(name: String, idString: String, frontImageUrl: String, backImageUrl: String) {
        viewModelScope.launch {
            onSuccessOrError(requestSubmitRealNameInfo(name, idString, frontImageUrl, backImageUrl)) {
                    ToastUtils.showToast(it.data.message)
                    // Status 1 is written locally right after a successful submit, without
                    // reloading the record from the server.
                    userDatasource.updateRealNameStatus(1)
                    _submitSuccessEvent.postValue(ConsumableEvent(true))
                }
        }
    }

    override fun onCleared() {
        // Disposes in-flight uploads so none posts to LiveData after the ViewModel is gone.
        uploads.clear()
        super.onCleared()
    }
}

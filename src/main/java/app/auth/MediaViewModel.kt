/*
 * Fetches an upload credential, deletes an album item and registers an uploaded media item with
 * the server. Each action is one request whose reply is mapped by ResponseInfoMapper and handled
 * in onNext. Results reach observers through read-only LiveData backed by private mutable streams.
 * fetchCredential and deleteMedia can also run a callback from the caller.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.UploadMediaResponse
import network.ServiceFactory

class MediaViewModel : ViewModel() {

    private var credentialData = MutableLiveData<Credential>()
    var credential: LiveData<Credential> = credentialData

    private var uploadResultData = MutableLiveData<UploadMediaResponse>()
    var uploadResult: LiveData<UploadMediaResponse> = uploadResultData

    private var removeStatusData = MutableLiveData<Boolean>()
    var removeStatus: LiveData<Boolean> = removeStatusData

    // 获取凭证
    // callback: 传入获取到的凭证
    fun fetchCredential(callback: ((Credential) -> Unit)? = null) {
        val params = hashMapOf<String, Any>()

        val service = ServiceFactory.getAudioService()
        service.getCosToken(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Credential>())
            .subscribe(
                object : ApiObserver<Credential>() {
                    override fun onNext(credential: Credential) {
                        this@MediaViewModel.credentialData.value = credential
                        // The callback runs after the LiveData is set, so observers and the caller
                        // both get the same credential.
                        callback?.invoke(credential)
                    }
                }
            )
    }

    /**
     * 删除
     *
     * @param id 媒体 Id
     * @param callback 删除成功后回调
     */
    fun deleteMedia(id: Int, callback: () -> Unit) {
        val params = hashMapOf<String, Any>()
        // The request takes a list of ids, so the single id is wrapped in a one-element array; for
        // example, 42 becomes [42].
        params["ids"] = arrayOf(id)

        val service = ServiceFactory.getAudioService()
        service.deleteVideoAlbum(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Any>())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    ToastUtils.show("删除成功")
                    // The callback runs only from onNext, so a failed delete never invokes it.
                    callback()
                }
            })
    }

    /**
     * 上传
     */
    fun uploadMedia(type: Int = 1, url: String = "", minUrl: String = "", width: Int = 0, height: Int = 0, time: Int = 0) {
        // Each parameter is sent even at its default, so a call with no arguments posts type 1,
        // empty urls and zero sizes and time.
        val params = hashMapOf<String, Any>()
        params["type"] = type
        params["url"] = url
        params["minUrl"] = minUrl
        params["width"] = width
        params["height"] = height
        params["time"] = time

        val service = ServiceFactory.getAudioService()
        service.createVideoAlbum(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<UploadMediaResponse>())
            .subscribe(object : ApiObserver<UploadMediaResponse>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed upload sets removeStatus to true, and a success never touches it.
                    removeStatusData.value = true
                }

                override fun onNext(uploadMediaResponse: UploadMediaResponse) {
                    // 返回 Id
                    val uploadMedia = UploadMediaResponse(type, uploadMediaResponse.id, url, minUrl)
                    this@MediaViewModel.uploadResultData.value = uploadMedia
                }
            })
    }
}

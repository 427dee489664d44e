/*
 * Checks that a state has something to publish, sends the text, media and optional voice as one
 * request body through createNews, and on a mapped success shows a toast and posts a one-shot
 * event. Only onNext is overridden, so failures get ApiObserver's own handling.
 */
package publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common2.ConsumableEvent
import app.response.ResponseInfoMapper
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.TempMediaInfo
import com.welvidor.ivp.core.api.model.UploadAudio
import network.ServiceFactory
import observer.ApiObserver

/**
 * Publishes a state (text, uploaded media and an optional voice clip) through news/create and
 * reports success once through publishSuccessEvent.
 */
class PublishViewModel : ViewModel() {

    private val publishSuccessData = MutableLiveData<ConsumableEvent<Boolean>>()
    val publishSuccessEvent: LiveData<ConsumableEvent<Boolean>> = publishSuccessData

    fun publish(content: String, mediaList: List<TempMediaInfo>, audio: UploadAudio?) {
        // Stops only when all three are absent; text alone, one media item or a voice clip alone
        // passes, and the toast asks for any of them.
        if (content.isEmpty() && mediaList.isEmpty() && audio == null) {
            ToastUtils.showToast("请输入内容或添加图片、视频、语音")
            return
        }
        val params = hashMapOf<String, Any>()
        params["content"] = content
        params["medias"] = mediaList.map { it.UploadMediaInfo }
        if (audio != null) {
            params["voiceUrl"] = audio.url
            params["voiceDuration"] = audio.time
        }
        ServiceFactory.getAudioService()
            .createNews(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper<Any>())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    ToastUtils.showToast("发布成功")
                    // postValue works from whichever thread onNext runs on.
                    publishSuccessData.postValue(ConsumableEvent(true))
                }
            })
    }
}

/*
 * Backs the video upload screen. On creation it fetches a config that sets the minimum video
 * count, the file size limit, an upload credential and the existing video list, and exposes each
 * of these through LiveData. Delete and upload requests report their outcome through Boolean flags
 * that stay true until the matching reset method runs. One MediaMetadataRetriever is shared by
 * every upload and released in onCleared.
 */
package app.video

import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.im.UserSessionStore
import observer.ApiObserver
import app.request.ApiRequests
import app.response.JsonObjectMapper
import app.response.ResponseInfo200Mapper
import app.util.Logger
import app.util.ToastUtils
import app.util.VideoHelper
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.common.bean.mainpage.VideoConfigRaw
import com.welvidor.natives.ivp.common.bean.mainpage.VideoRaw
import com.welvidor.natives.ivp.video.VideoUploadStatus
import java.io.File
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import network.ServiceFactory
import org.json.JSONObject
import retrofit2.HttpException

class VideoUploadViewModel : ViewModel() {

    /**
     * The user id is read once when the model is built, and every request sends this value.
     */
    private val userId = UserSessionStore.getUid2()
    /**
     * The retriever is reused for each duration lookup in uploadVideo. Because it is released in
     * onCleared, uploads must not run after the model is cleared.
     */
    private val metadataRetriever = MediaMetadataRetriever()
    private val mutableLoadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = mutableLoadStatus
    private val mutableCredential = MutableLiveData<Credential>()
    val credential: LiveData<Credential> = mutableCredential
    private val mutableVideoTooLarge = MutableLiveData<Boolean>()
    val videoTooLarge: LiveData<Boolean> = mutableVideoTooLarge
    private val mutableReviewed = MutableLiveData<Boolean>()
    val reviewed: LiveData<Boolean> = mutableReviewed
    private val mutableUploadFinished = MutableLiveData<Boolean>()
    val uploadFinished: LiveData<Boolean> = mutableUploadFinished
    private val mutableDeleteSuccess = MutableLiveData<Boolean>()
    val deleteSuccess: LiveData<Boolean> = mutableDeleteSuccess
    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage
    private val mutableVideoRawList = MutableLiveData<List<VideoRaw>>()
    /**
     * Recomputed whenever the raw list is replaced, which happens only on a successful config
     * load.
     */
    var videos: LiveData<List<VideoItem.Video>> =
        mutableVideoRawList.map {
            it.toVideoItems()
        }
    /**
     * VISIBLE when at least one video exists, GONE when the list is empty.
     */
    var emptyViewVisibility: LiveData<Int> =
        videos.map {
            it.toVisibility()
        }
    private var mutableUploadEnabled = MutableLiveData<Boolean>()
    var uploadEnabled: LiveData<Boolean> = mutableUploadEnabled
    /**
     * The defaults of 9 videos and 12 MB stay in force until a config response replaces them, and
     * they are kept if the load fails.
     */
    private var minVideoCount = 9
    var maxFileSizeMb = 12
        private set

    init {
        loadConfig()
    }

    /**
     * Runs from init and may be called again. Status moves to LOADING, then to FINISHED on success
     * or ERROR on failure. On failure the earlier list, credential and limits are left untouched.
     */
    fun loadConfig() {
        mutableLoadStatus.value = LoadStatus.LOADING
        val params = ApiRequests.buildUserIdOnlyRequest(userId)
        ServiceFactory.getMobileService()
            .getVideoConfig(
                acid = 2433,
                body = ServiceFactory.createBeanRequestBody(params)
            )
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<VideoConfigRaw>() {
                override fun onNext(config: VideoConfigRaw) {
                    mutableLoadStatus.value = LoadStatus.FINISHED
                    minVideoCount = config.topNum
                    maxFileSizeMb = config.size
                    mutableCredential.value = config.credential
                    mutableVideoRawList.value = config.list
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableLoadStatus.value = LoadStatus.ERROR
                }
            })
    }

    /**
     * A null id returns without sending a request. Only a result of 0 sets deleteSuccess, but the
     * server message is toasted whatever the result.
     */
    fun deleteVideo(videoId: Int?) {
        videoId ?: return
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["id"] = videoId
        ServiceFactory.getMobileService()
            .submitTrace(
                acid = 2435,
                body = ServiceFactory.createBeanRequestBody(params)
            )
            .flatMap(ResponseInfo200Mapper())
            .map(JsonObjectMapper())
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(response: JSONObject) {
                    if (response.optInt("result") == 0) {
                        mutableDeleteSuccess.value = true
                    }
                    ToastUtils.show(response.optString("message"))
                }
            })
    }

    /**
     * Nothing happens if the url is null. A duration of 0 seconds, as read by VideoHelper, counts
     * as an invalid video: a toast is shown and no request is sent. Otherwise the duration in
     * seconds is sent together with the video and cover URLs.
     */
    fun uploadVideo(
        url: String?,
        coverUrl: String,
        srcPath: String
    ) {
        url ?: return
        val videoDurationSeconds = VideoHelper.getVideoDurationSeconds(srcPath, metadataRetriever)
        if (videoDurationSeconds == 0) {
            ToastUtils.show("无效视频")
            return
        }
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["time"] = videoDurationSeconds
        params["url"] = url
        params["face_url"] = coverUrl
        ServiceFactory.getMobileService()
            .submitStatistic(
                acid = 2434,
                body = ServiceFactory.createBeanRequestBody(params)
            )
            .flatMap(ResponseInfo200Mapper())
            .map(JsonObjectMapper())
            .subscribe(object : ApiObserver<JSONObject>() {
                // uploadFinished becomes true on both the error and the response path. Only HTTP
                // and timeout errors set errorMessage; any other exception leaves it unchanged.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableUploadFinished.value = true

                    if (e is HttpException || e is SocketTimeoutException) {
                        mutableErrorMessage.value = "请重新在稳定网络环境下尝试"
                    }
                }

                override fun onNext(response: JSONObject) {
                    mutableUploadFinished.value = true
                    val message = response.optString("message")
                    // A non-zero result with a non-empty message posts that message to
                    // errorMessage. The toast below runs in every case, including a zero result or
                    // an empty message.
                    if (response.optInt("result") != 0) {
                        if (message.isNotEmpty()) {
                            mutableErrorMessage.value = message
                        }
                    }
                    ToastUtils.show(message)
                }
            })
    }

    /**
     * LiveData keeps its last value and delivers it to new observers, so each flag stays true
     * until its reset is called after being handled.
     */
    fun resetDeleteSuccess() {
        mutableDeleteSuccess.value = false
    }

    fun resetUploadFinished() {
        mutableUploadFinished.value = false
    }

    fun enableUpload() {
        mutableUploadEnabled.value = true
    }

    fun disableUpload() {
        mutableUploadEnabled.value = false
    }

    fun resetReviewed() {
        mutableReviewed.value = false
    }

    fun resetTooLarge() {
        mutableVideoTooLarge.value = false
    }

    /**
     * With the default minimum of 9, a count of 8 returns false and a count of 9 returns true.
     */
    fun isEnoughVideos(videoCount: Int): Boolean {
        return videoCount >= minVideoCount
    }

    /**
     * A null item, or one that is not REVIEWED, leaves the flag unchanged.
     */
    fun notifyIfReviewed(videoItem: VideoItem.Video?) {
        if (videoItem != null && videoItem.status == VideoUploadStatus.REVIEWED) {
            mutableReviewed.value = true
        }
    }

    /**
     * A null path is rejected, but a path to a missing file passes. The size uses integer
     * division, so 13,000,000 bytes becomes 12 MB, which is not over the 12 MB limit and is
     * accepted.
     */
    fun checkFileSize(videoPath: String?): Boolean {
        videoPath ?: return false
        val videoFile = File(videoPath)
        if (videoFile.exists()) {
            Logger.info("length: ${videoFile.length()}")
            val size = videoFile.length()
            val fileSize = size / 1024 / 1024
            if (fileSize > maxFileSizeMb) {
                mutableVideoTooLarge.value = true
                return false
            }
        }
        return true
    }

    private fun List<VideoRaw>.toVideoItems(): ArrayList<VideoItem.Video> {
        val videos = ArrayList<VideoItem.Video>()
        for (v in this) {
            // An audit status of 0 maps to REVIEWING and any other value maps to REVIEWED.
            val status = if (v.auditStatus == 0) VideoUploadStatus.REVIEWING else VideoUploadStatus.REVIEWED
            // Formatting in UTC keeps the local zone offset out of the minutes. For example, a
            // videoTime of 125 seconds becomes 125000 ms, which formats as "02:05".
            val duration = SimpleDateFormat(
                "mm:ss",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(v.videoTime * 1000)
            videos += VideoItem.Video(
                id = v.id,
                accessUrl = v.videoUrl,
                cover = v.faceUrl ?: "",
                status = status,
                recommendNum = v.recomNum,
                duration = duration
            )
        }
        return videos
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared retriever, after which uploadVideo can no longer read durations.
        metadataRetriever.release()
    }

    private fun List<VideoItem.Video>.toVisibility(): Int {
        return if (isNotEmpty()) View.VISIBLE else View.GONE
    }
}

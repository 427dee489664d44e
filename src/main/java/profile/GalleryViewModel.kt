/*
 * Fetches one emcee's gallery from the mobile service and publishes it as a list of UI models
 * through galleryData. loadGallery sends the emceeId and passes the reply through
 * ResponseInfo200Mapper. On a successful result it converts every item with toGalleryUiModels,
 * which formats each duration through formatDuration. Because postValue is used, the callback may
 * run on any thread, and observers receive the list later on the main thread.
 */
package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.response.ResponseInfo200Mapper
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.ivp.core.api.model.GalleryResponse
import com.welvidor.natives.ivp.profile.GalleryUiModel
import observer.ApiObserver
import network.ServiceFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class GalleryViewModel : ViewModel() {
    private val mutableGalleryData = MutableLiveData<ArrayList<GalleryUiModel>>()
    var galleryData: LiveData<ArrayList<GalleryUiModel>> = mutableGalleryData

    fun toGalleryUiModels(list: List<GalleryItem>): ArrayList<GalleryUiModel> {
        return ArrayList<GalleryUiModel>().apply {
            list.forEach {
                // Every entry gets true as its last argument, and the duration is replaced by its
                // mm:ss text.
                add(GalleryUiModel(it.url, formatDuration(it.duration), it.cover, true))
            }
        }
    }

    /**
     * format duration with mm:ss.
     * Empty content will returned if duration is zero.
     */
    fun formatDuration(duration: Long): String {
        if (duration == 0L) {
            return ""
        }
        // The duration is in seconds and is turned into milliseconds, then formatted as a time
        // after the epoch in UTC so the local offset cannot shift it; for example, 125 becomes
        // 125000 ms, which formats as "02:05".
        return SimpleDateFormat("mm:ss", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(duration * 1000)
    }

    fun loadGallery(emceeId: Int) {
        val request = HashMap<String, Any>().apply {
            put("emceeId", emceeId)
        }
        ServiceFactory.getMobileService()
            .getGallery(
                2436,
                ServiceFactory.createBeanRequestBody(request)
            )
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<GalleryResponse>() {
                override fun onNext(data: GalleryResponse) {
                    // Only a result of 0 publishes anything; any other result leaves galleryData
                    // holding its previous value.
                    if (data.result == 0) {
                        mutableGalleryData.postValue(toGalleryUiModels(data.list))
                    }
                }
            })
    }
}

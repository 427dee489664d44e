/*
 * Loads nearby users once, when the view model is created, and exposes the list and a hint
 * visibility value as LiveData.
 */
package app.nearby

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.IMNearby
import com.welvidor.ivp.core.api.model.IMNearbyListResponse
import observer.ApiObserver
import network.ServiceFactory

internal class NearbyViewModel : ViewModel() {

    /**
     * 附近好友列表
     */
    private val _nearbyList = MutableLiveData<List<IMNearby>>()
    var nearbyList: LiveData<List<IMNearby>> = _nearbyList

    /**
     * 提示界面可见性
     */
    private val _hintVisibility = MutableLiveData<Int>()
    var hintVisibility: LiveData<Int> = _hintVisibility

    init {
        loadNearbyList()
    }

    private fun loadNearbyList() {
        ServiceFactory.getImService()
            .getNearbyUsers()
            .subscribe(object : ApiObserver<IMNearbyListResponse>() {
                override fun onNext(response: IMNearbyListResponse) {
                    // A result of 0 counts as success: the list is published, and the hint shows
                    // only if the list is empty. Any other result shows the hint and leaves the
                    // previous list in place.
                    if (response.result == 0) {
                        _nearbyList.value = response.data
                        _hintVisibility.value = if (response.data.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        _hintVisibility.value = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    // super.onError is kept so ApiObserver's own error handling still runs before
                    // the hint is shown.
                    super.onError(e)
                    _hintVisibility.value = View.VISIBLE
                }
            })
    }

}

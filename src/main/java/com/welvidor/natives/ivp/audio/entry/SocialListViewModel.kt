/*
 * Loads paged social list entries for one list type and exposes them, with load status and an
 * end-of-list signal, as LiveData. requestDatingList chooses an endpoint from the saved "type"
 * value, and getSocialList runs that request in viewModelScope, moving the status from LOADING to
 * FINISHED or ERROR. Each successful page is appended to one in-memory list, and page 1 clears it
 * first. Observers receive that list de-duplicated by user id, and resetNoMore clears the
 * end-of-list signal.
 */
package com.welvidor.natives.ivp.audio.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.DatingListResponse
import com.welvidor.ivp.core.api.model.SocialNearbyModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import network.ServiceFactory

internal class SocialListViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Falls back to TYPE_ALL when no "type" is saved; a value matching neither case makes
     * requestDatingList do nothing.
     */
    private val listType: Int = savedStateHandle["type"] ?: SocialListType.TYPE_ALL.value
    /**
     * Holds every loaded page in arrival order, duplicates included; only onPageLoaded changes it.
     */
    private val _socialList = mutableListOf<SocialNearbyModel>()

    private val _socialListState = MutableLiveData<List<SocialNearbyModel>>()
    val socialListData: LiveData<List<SocialNearbyModel>> = _socialListState

    private val _loadStatusState = MutableLiveData<LoadStatus>()
    val loadStatusData: LiveData<LoadStatus> = _loadStatusState

    private val _noMoreState = MutableLiveData<ConsumableEvent<Boolean>>()
    val noMoreData: LiveData<ConsumableEvent<Boolean>> = _noMoreState

    fun requestDatingList(pageNo: Int = 1) {
        when (listType) {
            SocialListType.TYPE_ALL.value -> {
                getSocialList(pageNo) { requestAllList(pageNo) }
            }

            SocialListType.TYPE_NOVICE.value -> {
                getSocialList(pageNo) { requestNoviceList(pageNo) }
            }
        }
    }

    fun resetNoMore() {
        _noMoreState.value = ConsumableEvent(false)
    }

    // region - load data
    private suspend fun requestAllList(pageNo: Int): HttpResult<DatingListResponse> {
        return parseResponseDefault {
            val requestBody = ServiceFactory.createRequestBody(buildQueryParams(pageNo))
            ServiceFactory.getAudioService().getIndexList(requestBody)
        }
    }

    private suspend fun requestNoviceList(pageNo: Int): HttpResult<DatingListResponse> {
        return parseResponseDefault {
            val requestBody = ServiceFactory.createRequestBody(buildQueryParams(pageNo))
            ServiceFactory.getAudioService().getNewIndexList(requestBody)
        }
    }

    private fun buildQueryParams(pageNo: Int): HashMap<String, Any> {
        val queryParams = hashMapOf<String, Any>()
        // Must stay equal to the 20 used in the end-of-list check in onPageLoaded.
        queryParams["pageSize"] = 20
        queryParams["pageNo"] = pageNo
        return queryParams
    }

    private fun getSocialList(
        pageNo: Int,
        request: suspend (pageNo: Int) -> HttpResult<DatingListResponse>,
    ) {
        // Set on the calling thread before the coroutine starts, so observers see LOADING at once.
        _loadStatusState.value = LoadStatus.LOADING
        viewModelScope.launch {
            when (val result = request(pageNo)) {
                is HttpResult.Success -> {
                    _loadStatusState.value = LoadStatus.FINISHED
                    onPageLoaded(pageNo, result.data)
                }

                else -> {
                    // Any non-Success result leaves the accumulated list and the no-more signal
                    // unchanged.
                    _loadStatusState.value = LoadStatus.ERROR
                }
            }
        }
    }

    private fun onPageLoaded(pageNo: Int, response: DatingListResponse) {
        if (pageNo == 1) {
            _socialList.clear()
        }

        val list = response.list
        _socialList.addAll(list.map { SocialNearbyModel(it) })

        // Page 3 of 3 returning 12 items raises the signal; page 2 of 3 returning 12 does not.
        if (list.isEmpty() || (list.size < 20 && pageNo >= response.totalPages)) {
            _noMoreState.value = ConsumableEvent(true)
        }

        // An empty page publishes nothing, even on page 1 after the clear, so observers keep the
        // last list.
        if (list.isNotEmpty()) {
            // distinctBy keeps the first entry per user id, so a user repeated on a later page
            // keeps their earlier position.
            _socialListState.value =
                _socialList.distinctBy { it.item.userId }
        }
    }
    // endregion
}

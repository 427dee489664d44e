/*
 * Feeds a paged list by fetching pages of state items over the network, keyed by page number
 * starting at 1. loadInitial requests page 1 and passes on key 2 when more pages exist; loadAfter
 * requests the given key and advances it until totalPages is reached. Both keep only items whose
 * authStatus is 0 or 1, map them, and report LOADING, then DONE or ERROR, through requestState.
 * Backward loading does nothing.
 */
package com.welvidor.natives.ivp.ralsania.data

import androidx.paging.PageKeyedDataSource
import app.api.ApiService
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.StateListResponse
import com.welvidor.natives.ivp.ralsania.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.AppLog
import mapper.SocialStateMapper
import network.ServiceFactory
import observer.ApiObserver
import app.response.ResponseInfoMapper

class MyStateDataSource(
    private val viewModelScope: CoroutineScope,
    private val networkService: ApiService
) : PageKeyedDataSource<Int, RalsaNia>() {

    /**
     * Observers watch this for load progress; postValue lets the network callbacks update it from
     * any thread.
     */
    var requestState: MutableLiveData<RequestState> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RalsaNia>
    ) {
        postState(RequestState.LOADING)

        networkService.getMyNewsList(ServiceFactory.createRequestBody(hashMapOf<String, Any>(
            "pageSize" to params.requestedLoadSize,
            "pageNo" to 1
        ))).flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postState(RequestState.DONE)
                    // With totalPages 1 the next key is null, so paging stops after the first
                    // page; with totalPages 3 the next key is 2.
                    val nextKey = if (response.totalPages > 1) 2 else null
                    // 只保留 authStatus 为 0 或 1 的数据
                    val list = response.list
                        .filter { it.authStatus == 0 || it.authStatus == 1 }
                    // The previous key is null because page 1 is the first page.
                    callback.onResult(SocialStateMapper.map(list), null, nextKey)
                }

                override fun onError(e: Throwable) {
                    // The observer's inherited error handling runs inside viewModelScope, while
                    // the ERROR state is posted directly.
                    viewModelScope.launch { super.onError(e) }
                    postState(RequestState.ERROR)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RalsaNia>
    ) {
        postState(RequestState.LOADING)

        AppLog.i("size: ${params.requestedLoadSize}, key: ${params.key}")
        networkService.getMyNewsList(ServiceFactory.createRequestBody(hashMapOf<String, Any>(
            "pageSize" to params.requestedLoadSize,
            "pageNo" to params.key
        ))).flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postState(RequestState.DONE)
                    // Key 2 with totalPages 3 gives next key 3; key 3 gives null, which ends the
                    // list.
                    val key = if (response.totalPages > params.key) params.key + 1 else null
                    // 只保留 authStatus 为 0 或 1 的数据
                    val list = response.list
                        .filter { it.authStatus == 0 || it.authStatus == 1 }
                    // Filtering happens after the page is fetched, so a delivered page can hold
                    // fewer items than requested.
                    callback.onResult(SocialStateMapper.map(list), key)
                }

                override fun onError(e: Throwable) {
                    viewModelScope.launch { super.onError(e) }
                    postState(RequestState.ERROR)
                }
            })
    }

    /**
     * Left empty, so no pages are ever loaded before the first one.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {

    }

    private fun postState(state: RequestState) {
        requestState.postValue(state)
    }
}

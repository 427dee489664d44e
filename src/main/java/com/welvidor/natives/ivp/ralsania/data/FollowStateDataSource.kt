/*
 * Loads the followed-news feed from the API one page at a time for a paging list. Each load posts
 * LOADING, sends pageNo and pageSize as a request body, and maps the reply through
 * ResponseInfoMapper. On success it posts DONE and passes the mapped items and the next page
 * number to the paging callback. Pages are numbered from 1, and both load paths write to the same
 * loadState.
 */
package com.welvidor.natives.ivp.ralsania.data

import app.api.ApiService
import app.response.ResponseInfoMapper
import androidx.paging.PageKeyedDataSource
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.StateListResponse
import com.welvidor.natives.ivp.ralsania.RequestState
import observer.ApiObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import network.ServiceFactory
import mapper.SocialStateMapper
import java.util.HashMap

class FollowStateDataSource(
    private val viewModelScope: CoroutineScope,
    private val networkService: ApiService,
) : PageKeyedDataSource<Int, RalsaNia>() {
    /**
     * Observers read the status of the latest request here; postState can write it from any
     * thread.
     */
    var loadState: MutableLiveData<RequestState> = MutableLiveData()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RalsaNia>,
    ) {
        postState(RequestState.LOADING)

        val map = HashMap<String, Any>()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = params.key

        val response = networkService.getNewsFollowList(ServiceFactory.createRequestBody(map))
        response.flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postState(RequestState.DONE)
                    // For example, key 3 with totalPages 5 gives next key 4, and key 5 gives null,
                    // which tells the paging library that no later pages remain.
                    val nextKey = if (response.totalPages > params.key) (params.key + 1) else null
                    callback.onResult(SocialStateMapper.map(response.list), nextKey)
                }

                override fun onError(e: Throwable) {
                    // Default error handling runs inside the view model's coroutine scope
                    viewModelScope.launch {
                        super.onError(e)
                    }
                    // ERROR is posted right after the coroutine is launched, so it can reach
                    // loadState before the default handling has run; no callback result is
                    // delivered on this path.
                    postState(RequestState.ERROR)
                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RalsaNia>,
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RalsaNia>,
    ) {
        postState(RequestState.LOADING)

        val map = HashMap<String, Any>()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = 1

        val response = networkService.getNewsFollowList(ServiceFactory.createRequestBody(map))
        response.flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postState(RequestState.DONE)
                    // The first page is always key 1, so totalPages 1 gives null and paging stops,
                    // while any larger total queues page 2. The previous key is null because
                    // nothing comes before page 1.
                    val nextKey = if (response.totalPages > 1) 2 else null
                    callback.onResult(SocialStateMapper.map(response.list), null, nextKey)
                }

                override fun onError(e: Throwable) {
                    // Default error handling runs inside the view model's coroutine scope
                    viewModelScope.launch {
                        super.onError(e)
                    }
                    postState(RequestState.ERROR)
                }
            })
    }

    /**
     * postValue lets the network callback threads update the status. Values posted in quick
     * succession can merge, so observers may see only the last one.
     */
    private fun postState(state: RequestState) {
        loadState.postValue(state)
    }
}

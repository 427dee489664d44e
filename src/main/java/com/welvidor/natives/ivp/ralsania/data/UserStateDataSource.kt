/*
 * Serves one user's items to the Paging library as numbered pages, moving forward only. Each call
 * builds a body with pageSize, pageNo and userId and sends it to getOtherNewsList. The returned
 * list is mapped through SocialStateMapper and passed to the paging callback with the next key, or
 * with null after the last page. LOADING, DONE and ERROR go to a LiveData that is reached through
 * the public getter and setter.
 */
package com.welvidor.natives.ivp.ralsania.data

import androidx.paging.PageKeyedDataSource
import app.api.ApiService
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.StateListResponse
import com.welvidor.natives.ivp.ralsania.RequestState
import mapper.SocialStateMapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import observer.ApiObserver
import network.ServiceFactory
import app.response.ResponseInfoMapper

/**
 * Paging works as in RalsaNiaDataSource, but every request carries targetUserId as userId, so
 * all pages come from one user's list.
 */
class UserStateDataSource(
    private val viewModelScope: CoroutineScope,
    private val networkService: ApiService,
    private val targetUserId: Int,
) :
    PageKeyedDataSource<Int, RalsaNia>() {

    /**
     * Only this class posts to it; after setRequestState swaps it, later states go to the new
     * object and observers of the old one hear nothing more.
     */
    private var requestState = MutableLiveData<RequestState>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {
        postRequestState(RequestState.LOADING)
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = params.key
        map["userId"] = targetUserId
        networkService.getOtherNewsList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postRequestState(RequestState.DONE)
                    // Paging continues only while totalPages exceeds the current key: with
                    // totalPages 4, key 1 gives 2 and key 4 gives null, which ends paging.
                    val key = if (response.totalPages > params.key) params.key + 1 else null
                    callback.onResult(SocialStateMapper.map(response.list), key)
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs inside the view model scope
                    viewModelScope.launch {
                        super.onError(e)
                    }
                    // This runs right after the launch rather than after super.onError completes,
                    // so the two can be seen in either order.
                    postRequestState(RequestState.ERROR)
                }
            })
    }

    /**
     * Loading starts at page 1 and only moves forward, so no earlier page exists.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RalsaNia>,
    ) {
        postRequestState(RequestState.LOADING)
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = 1
        map["userId"] = targetUserId
        networkService.getOtherNewsList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postRequestState(RequestState.DONE)
                    // Page 1 passes null as its previous key; with totalPages 1 or 0 the next key
                    // is null too, so no loadAfter follows.
                    val key = if (response.totalPages > 1) 2 else null
                    callback.onResult(SocialStateMapper.map(response.list), null, key)
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs inside the view model scope
                    viewModelScope.launch {
                        super.onError(e)
                    }
                    postRequestState(RequestState.ERROR)
                }
            })
    }

    fun getRequestState(): MutableLiveData<RequestState> {
        return requestState
    }

    fun setRequestState(requestState: MutableLiveData<RequestState>) {
        this.requestState = requestState
    }

    private fun postRequestState(requestState: RequestState) {
        // postValue works from any thread and hands delivery to the main thread; states posted in
        // quick succession may reach observers as only the last one.
        this.requestState.postValue(requestState)
    }

}

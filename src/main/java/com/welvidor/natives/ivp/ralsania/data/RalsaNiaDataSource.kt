/*
 * Feeds the Paging library a list of RalsaNia items, one numbered page per request, moving only
 * forward. loadInitial asks for page 1, and loadAfter asks for the key that the previous load
 * returned. Each response list goes through SocialStateMapper into the callback along with the
 * next page number, or null once totalPages is reached. Each request posts LOADING and then DONE
 * or ERROR to a LiveData that callers read or replace.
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

class RalsaNiaDataSource(
    private val viewModelScope: CoroutineScope,
    private val networkService: ApiService,
) :
    PageKeyedDataSource<Int, RalsaNia>() {

    private var requestState = MutableLiveData<RequestState>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {
        postRequestState(RequestState.LOADING)
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = params.key
        networkService.getNewsList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postRequestState(RequestState.DONE)
                    // The next key exists only while pages remain: with totalPages 3, key 2 gives
                    // 3 and key 3 gives null, and a null key ends the list.
                    val key = if (response.totalPages > params.key) params.key + 1 else null
                    callback.onResult(SocialStateMapper.map(response.list), key)
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs inside the view model scope
                    viewModelScope.launch {
                        super.onError(e)
                    }
                    // ERROR is posted as soon as the coroutine is launched, without waiting for
                    // it, so observers may see it before the base handling has finished.
                    postRequestState(RequestState.ERROR)
                }
            })
    }

    /**
     * Pages start at 1 and only grow, so there is never an earlier page to load.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) = Unit

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RalsaNia>,
    ) {
        postRequestState(RequestState.LOADING)
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = params.requestedLoadSize
        map["pageNo"] = 1
        networkService.getNewsList(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postRequestState(RequestState.DONE)
                    // The first page has no previous key, and its next key is 2 only when
                    // totalPages is above 1, so a single page or an empty result ends paging at
                    // once.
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

    /**
     * postValue can be called from whatever thread runs the observer, and LiveData delivers the
     * value on the main thread; a value may be dropped if a newer one arrives before delivery.
     */
    private fun postRequestState(requestState: RequestState) {
        this.requestState.postValue(requestState)
    }

}

/*
 * Feeds a paging list with items from MockDataFactory instead of server data. The initial load
 * still calls the news list endpoint, and only after that call succeeds does it return the first
 * pageSize mock items with next key 1; the response content is not used. Later loads skip the
 * network and slice a freshly generated mock list by key, so key k covers indices k×size up to
 * (k+1)×size. Both paths report progress through loadState.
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
import alnozo.MockDataFactory
import java.util.HashMap

/**
 * Paged data source that serves locally generated mock social states.
 */
class MockStateDataSource(
    private val viewModelScope: CoroutineScope,
    private val networkService: ApiService,
) : PageKeyedDataSource<Int, RalsaNia>() {
    var loadState: MutableLiveData<RequestState> = MutableLiveData()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RalsaNia>,
    ) {
        postState(RequestState.LOADING)

        val list = MockDataFactory.createMockSocialStates()

        // A page is sliced only when its start index lies inside the list; otherwise nothing is
        // delivered for this key. For example, with 25 items, key 2 and size 10, the start is 20
        // and the end is min(25, 30) = 25, so subList(20, 25) is returned with next key 3. With 20
        // items, the test 20 > 20 fails.
        if (list.size > params.key * params.requestedLoadSize) {
            // The end is clamped to the list size, so the last page can be shorter than requested.
            val end =
                if (list.size < params.key * params.requestedLoadSize + params.requestedLoadSize) {
                    list.size
                } else {
                    (params.key * params.requestedLoadSize) + params.requestedLoadSize
                }
            callback.onResult(
                list.subList(
                    (params.key * params.requestedLoadSize),
                    end,
                ),
                (params.key + 1),
            )
        }

        // This runs synchronously right after LOADING, so because postValue merges values,
        // observers may see only DONE.
        postState(RequestState.DONE)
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

        val pageSize = params.requestedLoadSize
        val map = HashMap<String, Any>()
        map["pageSize"] = pageSize
        map["pageNo"] = 1
        // onNext ignores this response's data; the call only decides whether the success path or
        // the error path runs.
        val networkResult = networkService.getNewsList(ServiceFactory.createRequestBody(map))
        networkResult
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<StateListResponse>() {
                override fun onNext(response: StateListResponse) {
                    postState(RequestState.DONE)
                    // subList throws if the mock list holds fewer than pageSize items. The next
                    // key is always 1, even if there are no more mock items.
                    callback.onResult(
                        MockDataFactory.createMockSocialStates().subList(0, pageSize),
                        null,
                        1,
                    )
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

    private fun postState(state: RequestState) {
        loadState.postValue(state)
    }
}

/*
 * Serves one already-loaded RalsaNia as a paged list of exactly one item, so a detail screen can
 * use the same paging path as the list screens. loadInitial sets requestState to DONE and hands
 * Paging a single-item page whose previous and next keys are both null. Paging then treats both
 * ends as reached, so the empty loadBefore and loadAfter bodies have nothing to fetch.
 */
package alnozo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PageKeyedDataSource
import com.welvidor.natives.ivp.ralsania.RequestState
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import androidx.lifecycle.MutableLiveData

/**
 * 单条DataSource
 */
@StabilityInferred(parameters = 0)
class DetailStateDataSource(stateItem: RalsaNia) : PageKeyedDataSource<Int, RalsaNia>(
) {
    val ralsaNia: RalsaNia = stateItem

    /**
     * Observers read the load status here; once loadInitial has run it holds DONE.
     */
    var requestState = MutableLiveData<RequestState>()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, RalsaNia>) {
        updateRequestState(RequestState.DONE)

        callback.onResult(
            listOf(ralsaNia),
            null, null
        )
    }

    fun updateRequestState(state: RequestState) {
        // Mended: loadInitial runs on Paging's fetch thread, where LiveData.setValue throws and the detail stayed empty; postValue as the other sources.
        requestState.postValue(state)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RalsaNia>) {

    }
}

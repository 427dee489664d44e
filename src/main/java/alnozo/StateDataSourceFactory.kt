/*
 * Builds the Paging data source for a state list, choosing its kind from the stateListType string
 * given at construction. Each create() call makes a new source and posts it to the one LiveData
 * that matches its kind. An observer holding this factory can then reach the current source, for
 * example to watch its state or invalidate it. Paging calls create() again after each
 * invalidation, so that LiveData follows the newest source while the other five stay empty.
 */
package alnozo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.DataSource
import app.api.ApiService
import com.welvidor.natives.ivp.ralsania.StateListType
import com.welvidor.natives.ivp.ralsania.data.FollowStateDataSource
import com.welvidor.natives.ivp.ralsania.data.MockStateDataSource
import com.welvidor.natives.ivp.ralsania.data.MyStateDataSource
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import com.welvidor.natives.ivp.ralsania.data.RalsaNiaDataSource
import com.welvidor.natives.ivp.ralsania.data.UserStateDataSource
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData

@StabilityInferred(parameters = 0)
class StateDataSourceFactory constructor(
    viewModelScope: CoroutineScope,
    networkService: ApiService,
    stateListType: String,
    stateItem: RalsaNia? = null,
    targetUserId: Int? = null
) : DataSource.Factory<Int, RalsaNia>() {

    /**
     * There is one LiveData per source kind, and only the one matching stateListType ever receives
     * a value.
     */
    val normalSources =
        MutableLiveData<RalsaNiaDataSource>()
    val followSources =
        MutableLiveData<FollowStateDataSource>()
    val userSources =
        MutableLiveData<UserStateDataSource>()
    val mineSources =
        MutableLiveData<MyStateDataSource>()
    val detailSources =
        MutableLiveData<DetailStateDataSource>()
    val mockSources =
        MutableLiveData<MockStateDataSource>()

    private val viewModelScope: CoroutineScope = viewModelScope
    private val networkService: ApiService = networkService
    private val stateListType = stateListType
    private val stateItem = stateItem

    private val targetUserId = targetUserId

    override fun create(): DataSource<Int, RalsaNia> {
        // Mended: Paging calls create() on its fetch thread, where LiveData.setValue throws; postValue hands the source over.
        // stateListType is compared with StateListType names. Any other string falls through to
        // MockStateDataSource.
        return when {
            stateListType == StateListType.NORMAL.name ->
            {
                RalsaNiaDataSource(viewModelScope, networkService).also { normalSources.postValue(it) }
            }
            stateListType == StateListType.FOLLOW.name ->
            {
                FollowStateDataSource(viewModelScope, networkService).also { followSources.postValue(it) }
            }
            stateListType == StateListType.USER.name ->
            {
                // USER needs targetUserId; if it is null, the !! throws NullPointerException
                // inside create().
                UserStateDataSource(viewModelScope, networkService, targetUserId!!).also { userSources.postValue(it) }
            }
            stateListType == StateListType.MINE.name ->
            {
                MyStateDataSource(viewModelScope, networkService).also { mineSources.postValue(it) }
            }
            stateListType == StateListType.DETAIL.name ->
            {
                // DETAIL needs stateItem in the same way, and the source exposes it as a one-item
                // list.
                DetailStateDataSource(stateItem!!).also { detailSources.postValue(it) }
            }
            else ->
            {
                MockStateDataSource(viewModelScope, networkService).also { mockSources.postValue(it) }
            }
        }
    }
}

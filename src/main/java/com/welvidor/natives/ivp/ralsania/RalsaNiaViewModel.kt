/*
 * Backs a paged list of RalsaNia items whose source depends on a list type read from the saved
 * state. The saved state's keys fix, at construction, which source the StateDataSourceFactory
 * builds and which of its source LiveData getRequestState and refresh use, so all three agree.
 * Follow and unfollow post the id only after a successful response. Banners load only for the
 * normal list, under canShowBanner's rule.
 */
package com.welvidor.natives.ivp.ralsania

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.welvidor.ivp.core.api.model.RalsaNiaBannerBean
import com.welvidor.ivp.core.api.model.RalsaNiaBannerResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponse
import com.welvidor.natives.ivp.ralsania.data.FollowStateDataSource
import com.welvidor.natives.ivp.ralsania.data.MockStateDataSource
import com.welvidor.natives.ivp.ralsania.data.MyStateDataSource
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import com.welvidor.natives.ivp.ralsania.data.RalsaNiaDataSource
import com.welvidor.natives.ivp.ralsania.data.UserStateDataSource
import com.welvidor.natives.ivp.user.ReportUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.mainpage.LoginStateHolder
import app.common.AppConstants
import app.response.ResponseInfoMapper
import network.ServiceFactory
import network.onSuccess
import observer.ApiObserver
import kotlinx.coroutines.launch
import alnozo.DetailStateDataSource
import alnozo.StateDataSourceFactory

/**
 * Built through Factory, so the SavedStateHandle is passed in at creation while the report use
 * case and login holder come from injection.
 */
class RalsaNiaViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val reportUseCase: ReportUseCase,
    private val authController: LoginStateHolder
) : ViewModel() {

    /**
     * Read once at construction. A missing key falls back to NORMAL, and a string matching no
     * known type later takes the mock branches.
     */
    private val listType = savedStateHandle.get<String>("state_list") ?: StateListType.NORMAL.name
    private val stateItem = savedStateHandle.get<RalsaNia>("state_item")
    private val userId = savedStateHandle.get<Int>("userId")
    private val api = ServiceFactory.getAudioService()
    /**
     * Gets the same type, item and user id as the rest of the class, so the source it builds
     * matches the branch that getRequestState and refresh pick.
     */
    private val dataSourceFactory = StateDataSourceFactory(viewModelScope, api, listType, stateItem, userId)

    /**
     * Starts at -1 before any call. After a successful follow it holds the followed id.
     */
    private val pendingFollow = MutableLiveData(-1)
    val pendingFollowLive: LiveData<Int> = pendingFollow

    private val pendingBlock = MutableLiveData(-1)
    val pendingBlockLive: LiveData<Int> = pendingBlock

    // App 1182 shows the banner even to logged-in users
    fun canShowBanner(): Boolean {
        // For example, a logged-out user on the NORMAL list sees it, while other list types never
        // do.
        return listType == StateListType.NORMAL.name &&
                (AppConstants.appId == 1182 || !authController.isLoggedInCached())
    }

    var pagedStates: LiveData<PagedList<RalsaNia>>

    init {
        // The initial load hint equals the page size, so the first load asks for 20 items like
        // later pages. With placeholders off, the list holds only loaded items.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        pagedStates = LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun getRequestState(): LiveData<RequestState> = when (listType) {
        // switchMap follows whichever source the factory currently exposes, so after an invalidate
        // the observer moves to the new source's state.
        StateListType.NORMAL.name -> dataSourceFactory.normalSources.switchMap { it.getRequestState() }
        StateListType.FOLLOW.name -> dataSourceFactory.followSources.switchMap { it.loadState }
        StateListType.USER.name -> dataSourceFactory.userSources.switchMap { it.getRequestState() }
        StateListType.MINE.name -> dataSourceFactory.mineSources.switchMap { it.requestState }
        StateListType.DETAIL.name -> dataSourceFactory.detailSources.switchMap { it.requestState }
        else -> dataSourceFactory.mockSources.switchMap { it.loadState }
    }

    fun refresh() {
        when (listType) {
            StateListType.NORMAL.name -> {
                // Invalidating makes the paged list ask the factory for a fresh source and reload
                // from the start. If no source exists yet, the value is null and nothing happens.
                dataSourceFactory.normalSources.value?.invalidate()
                if (canShowBanner()) {
                    loadBanners()
                }
            }
            StateListType.FOLLOW.name -> dataSourceFactory.followSources.value?.invalidate()
            StateListType.USER.name -> dataSourceFactory.userSources.value?.invalidate()
            StateListType.MINE.name -> dataSourceFactory.mineSources.value?.invalidate()
            StateListType.DETAIL.name -> dataSourceFactory.detailSources.value?.invalidate()
            else -> dataSourceFactory.mockSources.value?.invalidate()
        }
    }

    fun follow(id: Int) {
        ServiceFactory.getAudioService().likeNews(ServiceFactory.createRequestBody(hashMapOf("id" to id)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    // Set only in onNext, so a failed request leaves the previous value in place.
                    pendingFollow.value = id
                }
            })
    }

    fun unfollow(id: Int) {
        ServiceFactory.getAudioService().deleteNews(ServiceFactory.createRequestBody(hashMapOf("id" to id)))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    // Posts to pendingBlock rather than pendingFollow, so observers see it on
                    // pendingBlockLive.
                    pendingBlock.value = id
                }
            })
    }

    fun report(id: Int) {
        reportUseCase.reportById(id)
    }

    // Banners

    private val mutableBanners = MutableLiveData<List<RalsaNiaBannerBean>>()
    val banners: LiveData<List<RalsaNiaBannerBean>> = mutableBanners

    fun loadBanners() {
        viewModelScope.launch {
            // The banner list is replaced with it.data.list inside the onSuccess block. The
            // coroutine ends when the view model is cleared.
            onSuccess(requestBannerList()) {
                mutableBanners.value = it.data.list
            }
        }
    }

    private suspend fun requestBannerList(): HttpResult<RalsaNiaBannerResponse> {
        // Sends an empty request body and wraps the call in parseResponse, which yields the
        // HttpResult that loadBanners passes to onSuccess.
        return parseResponse { ServiceFactory.getAudioService().getNewsBannerList(ServiceFactory.createRequestBody()) }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): RalsaNiaViewModel
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

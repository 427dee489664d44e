/*
 * Shows a server-supplied list of greeting candidates six at a time, one page after another.
 * loadGreetingList fills totalList once and shows page 1. Each successful greetUsers call advances
 * currentPage and shows the next page. When the list cannot supply a full next page, the screen is
 * asked to close. Results reach the UI through the LiveData fields, and one-shot signals are
 * wrapped in ConsumableEvent.
 */
package com.welvidor.natives.ivp.mainpage.newusergreet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ConsumableEvent
import com.welvidor.ivp.core.api.model.GreetingItem
import com.welvidor.ivp.core.api.model.GreetingModel
import com.welvidor.ivp.core.api.model.NewUserGreetingListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationListEvent
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@HiltViewModel
class NewUserGreetingViewModel @Inject constructor() : ViewModel() {

    companion object {

        /**
         * 一共显示6个
         */
        const val PAGE_COUNT = 6
    }

    /**
     * Accumulates every fetched item, and each call to loadGreetingList appends to it; pages are
     * slices of this list.
     */
    private val totalList = arrayListOf<GreetingItem>()

    /**
     * One-based page index, which starts at 1 and only grows after a successful greeting.
     */
    private var currentPage = 1

    private val usersMutable = MutableLiveData<List<GreetingModel>>()

    val users: LiveData<List<GreetingModel>> = usersMutable

    private val remainingMutable = MutableLiveData<Int>()

    val remaining: LiveData<Int> = remainingMutable

    private val pageErrorMutable = MutableLiveData<ConsumableEvent<Boolean>>()

    val pageErrorEvent: LiveData<ConsumableEvent<Boolean>> = pageErrorMutable

    private val dismissMutable = MutableLiveData<ConsumableEvent<Boolean>>()

    val dismissEvent: LiveData<ConsumableEvent<Boolean>> = dismissMutable

    /**
     * Copies the slice from (currentPage-1)*6 to currentPage*6, exclusive, so page 2 gives indices
     * 6 to 11. It wraps each item as selected and publishes the result on the main thread after
     * the copy finishes.
     */
    private fun obtainPagedList() {
        val result = arrayListOf<GreetingModel>()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                totalList.subList(
                    (currentPage - 1) * PAGE_COUNT,
                    currentPage * PAGE_COUNT
                ).forEach {
                    result.add(GreetingModel(it, true))
                }
            }
            usersMutable.value = result
        }
    }

    fun dismiss() {
        // A page above 1 means at least one greeting request succeeded.
        if (currentPage > 1) {
            // 如果上圈对话列表发生过打招呼操作
            EventBus.getDefault().post(RefreshConversationListEvent())
        }
        dismissMutable.value = ConsumableEvent(true)
    }

    private suspend fun requestGreeting(userIds: List<String>): HttpResult<Any> {
        val map = hashMapOf<String, Any>("list" to userIds)
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().sayHi(ServiceFactory.createRequestBody(map))
            }
        }
    }

    /**
     * A page is shown only when the list holds it in full. With 14 items, page 2 needs 12 and is
     * shown, but page 3 needs 18, so the screen is dismissed.
     */
    private fun loadMore() {
        if (totalList.size < currentPage * PAGE_COUNT) {
            dismiss()
        } else {
            obtainPagedList()
            updateRemaining()
        }
    }

    /**
     * Counts the items after the current page. With 14 items on page 1, it gives 14 - 6 = 8, and
     * it gives 0 once the page reaches the end.
     */
    private fun updateRemaining() {
        // 剩余未显示的用户数量
        val nextPageSize = currentPage * PAGE_COUNT
        remainingMutable.value =
            if (totalList.size > nextPageSize) totalList.size - nextPageSize else 0
    }

    fun greetUsers(users: List<GreetingModel>) {
        viewModelScope.launch {
            val targetUserIds = withContext(Dispatchers.Default) {
                // Only models marked selected are greeted, and their ids are sent as strings.
                users.filter { it.selected }
                    .map { it.user.userId.toString() }
            }
            // On failure the page does not advance, so the same users stay on screen.
            when (val result = requestGreeting(targetUserIds)) {
                is HttpResult.Success -> {
                    currentPage++
                    loadMore()
                }

                else -> handleErrorResult(result)
            }
        }
    }

    fun loadGreetingList() {
        viewModelScope.launch {
            when (val result = requestGreetingList()) {
                is HttpResult.Success -> {
                    totalList.addAll(result.data.list)
                    loadMore()
                }

                else -> pageErrorMutable.value = ConsumableEvent(true)
            }
        }
    }

    private suspend fun requestGreetingList(): HttpResult<NewUserGreetingListResponse> {
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService()
                    .getHiGreetingList(ServiceFactory.createRequestBody())
            }
        }
    }
}

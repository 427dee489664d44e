/*
 * Loads a user list from the audio service in batches of REQUEST_PAGE_SIZE and publishes it
 * through userListLiveData in windows of DISPLAY_PAGE_SIZE. Callers drive it with
 * showNextPageOrLoad, which either slices the next window out of the buffer or requests a batch.
 * When a request succeeds, the batch is added to the buffer and the first new window is posted.
 * displayPage counts windows shown and pageNo counts batches fetched, and each advances on its
 * own. noMoreData blocks further requests once a batch comes back short.
 */
package com.welvidor.natives.ivp.audio.choosevideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ServiceFactory
import com.welvidor.ivp.core.api.model.ChooseVideoBean
import com.welvidor.ivp.core.api.model.ChooseVideoListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ToastUtils

@HiltViewModel
class ChooseVideoViewModel @Inject constructor() : ViewModel() {
    /**
     * Holds every fetched user in arrival order and is never cleared, so window offsets stay valid
     * across batches.
     */
    private val users = ArrayList<ChooseVideoBean>()
    /**
     * Set once a batch shorter than REQUEST_PAGE_SIZE arrives and never reset.
     */
    private var noMoreData = false

    /**
     * 1-based index of the next window to post.
     */
    private var displayPage = 1
    /**
     * 1-based index of the next batch to request.
     */
    private var pageNo = 1

    private val userListData = MutableLiveData<List<ChooseVideoBean>>()
    val userListLiveData = userListData as LiveData<List<ChooseVideoBean>>

    fun showNextPageOrLoad() {
        // Users are fetched 20 at a time but shown 4 at a time. A next page already in the buffer,
        // full or the last partial one, is shown without a request. With 20 buffered and
        // displayPage 5, users 16–19 are shown; at displayPage 6, none is past 20, so the next
        // batch is loaded.
        if (users.size > (displayPage - 1) * DISPLAY_PAGE_SIZE) {
            showNextPage()
        } else {
            loadUserList()
        }
    }

    private suspend fun requestUserList(): HttpResult<ChooseVideoListResponse> {
        val data = hashMapOf<String, Any>(
            "pageNo" to pageNo,
            "pageSize" to REQUEST_PAGE_SIZE,
        )
        // The request runs on the IO dispatcher and its parsed result returns to the launching
        // coroutine.
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getGirlList(ServiceFactory.createRequestBody(data))
            }
        }
    }

    private fun showNextPage() {
        // The last page may hold fewer than DISPLAY_PAGE_SIZE users
        userListData.postValue(
            users.subList(
                (displayPage - 1) * DISPLAY_PAGE_SIZE,
                minOf(displayPage * DISPLAY_PAGE_SIZE, users.size)
            )
        )
        // Advanced only after posting, so the next call starts where this window ended.
        displayPage++
    }

    fun loadUserList() {
        // Once the last batch has come back short, a toast is shown instead of a request.
        if (noMoreData) {
            ToastUtils.show("没有更多了")
            return
        }
        viewModelScope.launch {
            when (val result = requestUserList()) {
                is HttpResult.Success -> {
                    val size = result.data.userList.size
                    // A batch of 13 marks the end, and those 13 users then show as windows of 4,
                    // 4, 4 and 1.
                    if (size < REQUEST_PAGE_SIZE) {
                        noMoreData = true
                    }
                    // An empty batch posts nothing, so observers keep the last list they received.
                    if (size > 0) {
                        users.addAll(result.data.userList)
                        showNextPage()
                    }
                    // Only a success moves to the next batch, so after a failure the same pageNo
                    // is requested again.
                    pageNo++
                }

                else -> {
                    // A failure changes no paging state.
                    handleErrorResult(result)
                }
            }
        }
    }

    companion object {
        const val REQUEST_PAGE_SIZE = 20
        const val DISPLAY_PAGE_SIZE = 4
    }
}

/*
 * Fetches the current user's charm figures once, when the view model is created, and publishes
 * them for CharmActivity. The model starts from the session user's avatar and nickname. A
 * successful response fills in the level and point fields and is posted through LiveData.
 */
package com.welvidor.natives.ivp.mainpage.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charm.CharmInfoModel
import app.im.UserSessionStore
import com.welvidor.ivp.core.api.model.CharmInfoResponse
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccess

class CharmViewModel : ViewModel() {

    private val user: User = UserSessionStore.getCurrentUser()
    /**
     * This one instance is changed in place and posted again; it is never copied.
     */
    private val uiState = CharmInfoModel(user.avatarUrl, user.nickName)

    /**
     * Holds no value until the first successful response, so observers see null at first.
     */
    private var mutableUiState = MutableLiveData<CharmInfoModel>()
    val uiStateLiveData: LiveData<CharmInfoModel> = mutableUiState

    init {
        loadCharmInfo()
    }

    private fun loadCharmInfo() {
        viewModelScope.launch {
            // The callback runs only on success; on failure the LiveData keeps no value and the
            // card stays hidden.
            onSuccess(requestCharmInfo()) { response ->
                response.data.let {
                    uiState.currentLevel = it.charmLevel
                    uiState.nextLevel = it.nextCharmLevel
                    uiState.currentCharmValue = it.charmNum
                    uiState.nextLevelCharmValue = it.nextCharmNum

                    // viewModelScope runs on the main dispatcher, so assigning value directly,
                    // rather than posting it, is allowed here.
                    mutableUiState.value = uiState
                }
            }
        }
    }

    private suspend fun requestCharmInfo(): HttpResult<CharmInfoResponse> {
        return parseResponseDefault {
            // The request body is built from an empty map.
            ServiceFactory.getAudioService().getMyCharm(ServiceFactory.createRequestBody(HashMap()))
        }
    }
}

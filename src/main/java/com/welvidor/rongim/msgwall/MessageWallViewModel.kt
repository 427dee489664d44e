/*
 * Holds the latest wall message for the view as LiveData. setLatestMessage re-posts a cached model
 * if there is one. Otherwise it fetches one from the server, caches it and posts it.
 * updateLatestMessage replaces the cache without posting.
 */
package com.welvidor.rongim.msgwall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvidor.ivp.core.api.model.LatestMessageResponse
import com.welvidor.ivp.core.api.model.MessageWallModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault

import app.util.GsonUtil
import app.util.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch

import network.ServiceFactory
import network.onSuccess

import javax.inject.Inject

@HiltViewModel
class MessageWallViewModel @Inject constructor() : ViewModel() {

    private val _latestMessage = MutableLiveData<MessageWallModel>()
    val latestMessage: LiveData<MessageWallModel> = _latestMessage

    private var currentMessage: MessageWallModel? = null

    /**
     * postValue is used because the coroutine path may deliver from a background thread.
     */
    fun setLatestMessage() {
        if (currentMessage == null) {
            loadLatestMessage()
        } else {
            _latestMessage.postValue(currentMessage!!)
        }
    }

    private fun loadLatestMessage() {
        viewModelScope.launch {
            val result = requestLatestMessage()
            onSuccess(result) { response ->
                val model = GsonUtil.fromJson(response.data.tvMsg, MessageWallModel::class.java)
                Logger.i("latest wall: $model")
                if (model != null) {
                    currentMessage = model
                    _latestMessage.postValue(model)
                }
            }
        }
    }

    private suspend fun requestLatestMessage(): HttpResult<LatestMessageResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getLatestWallMessage(ServiceFactory.createRequestBody())
        }
    }

    /**
     * Observers see this model only at the next setLatestMessage.
     */
    fun updateLatestMessage(model: MessageWallModel) {
        currentMessage = model
    }
}

/*
 * Loads the activity list from the audio service and exposes it as read-only LiveData. Loading
 * starts once when the view model is created, and callers can run it again to refresh.
 */
package com.welvidor.natives.ivp.task.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.ActivityBean
import com.welvidor.ivp.core.api.model.ActivityResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccess

class ActivityViewModel : ViewModel() {
    private val mutableActivityList = MutableLiveData<List<ActivityBean>>()
    val activityList: LiveData<List<ActivityBean>> = mutableActivityList

    /**
     * Starting the request at construction means the first observer gets data without having to
     * trigger a load.
     */
    init {
        loadActivityList()
    }

    fun loadActivityList() {
        viewModelScope.launch {
            val res = requestActivityList()
            // Only the onSuccess block writes the list. Setting value directly is allowed here
            // because viewModelScope launches on the main dispatcher.
            onSuccess(res) {
                mutableActivityList.value = it.data.list
            }
        }
    }

    private suspend fun requestActivityList(): HttpResult<ActivityResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getActivityList(ServiceFactory.createRequestBody())
        }
    }
}

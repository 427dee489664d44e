/*
 * Holds an app-wide flag that tells whether any task reward is waiting, exposed as LiveData. As a
 * singleton, it runs the first check as soon as it is constructed, on the injected scope.
 * checkHasPoint can be called again to refresh the flag, and setHasPoint overwrites it directly
 * without a request.
 */
package com.welvidor.natives.ivp.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.api.model.TaskPointResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import network.ServiceFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class TaskPointDatasource @Inject constructor(
    private val appScope: CoroutineScope,
) {
    private val hasPointData = MutableLiveData<Boolean>()
    val hasPoint: LiveData<Boolean>
        get() = hasPointData

    init {
        checkHasPoint()
    }

    fun checkHasPoint() {
        appScope.launch {
            when (val result = requestHasPoint()) {
                is HttpResult.Success -> {
                    // Only a hasNoReceive of exactly 1 counts as true; 0 or any other number gives
                    // false, and any non-success result also sets the flag to false.
                    hasPointData.value = result.data.hasNoReceive == 1
                }

                else -> {
                    hasPointData.value = false
                }
            }
        }
    }

    private suspend fun requestHasPoint(): HttpResult<TaskPointResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getNativeTaskPoints(
                ServiceFactory.createRequestBody()
            )
        }
    }

    fun setHasPoint(value: Boolean) {
        hasPointData.value = value
    }
}

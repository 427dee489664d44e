/*
 * Loads the user's tag list as soon as the view model is created and publishes it through tagList.
 * It also saves a chosen set of tag ids and reports the outcome through saveResult. Loading runs
 * in viewModelScope, so clearing the view model cancels it. Saving runs in the injected appScope,
 * which is not tied to viewModelScope. Both requests go to the audio service through
 * parseResponseDefault.
 */
package com.welvidor.natives.ivp.profile.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.TagListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common2.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ServiceFactory
import network.onSuccessOrError

@HiltViewModel
class ChooseTagViewModel @Inject constructor(
    private val appScope: CoroutineScope,
) : ViewModel() {
    private val mutableTagList = MutableLiveData<TagListResponse>()
    val tagList: LiveData<TagListResponse> = mutableTagList

    private val mutableSaveResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val saveResult: LiveData<ConsumableEvent<Boolean>> = mutableSaveResult

    private suspend fun requestSaveTag(ids: String): HttpResult<Any> {
        // The request body carries a single "ids" field holding the comma-joined id string.
        val map = hashMapOf<String, Any>("ids" to ids)
        return parseResponseDefault {
            ServiceFactory.getAudioService().saveUserTag(
                ServiceFactory.createRequestBody(map)
            )
        }
    }

    fun saveTag(checkedIdList: ArrayList<Int>) {
        // For example, [3, 7] becomes "3,7", and an empty selection sends an empty string.
        val ids = if (checkedIdList.isEmpty()) "" else checkedIdList.joinToString(",")
        appScope.launch {
            val result = requestSaveTag(ids = ids)
            if (result is HttpResult.Success) {
                // The result is true only for HttpResult.Success.
                mutableSaveResult.value = ConsumableEvent(true)
            } else {
                // Any other result is first passed to handleErrorResult and then published as
                // false.
                handleErrorResult(result)
                mutableSaveResult.value = ConsumableEvent(false)
            }
        }
    }

    init {
        // The fetch starts in the constructor, before any observer attaches. LiveData keeps the
        // last value, so a late observer still receives the list.
        getTagList()
    }

    private fun getTagList() {
        viewModelScope.launch {
            onSuccessOrError(requestTagList()) {
                // The success payload is expected to carry data, because a null value throws at
                // the assertion.
                mutableTagList.value = it.data!!
            }
        }
    }

    private suspend fun requestTagList() = parseResponseDefault {
        ServiceFactory.getAudioService().getUserTagList(ServiceFactory.createRequestBody())
    }
}

/*
 * Loads and saves a remark for one user, whose id is read from the saved state. getHint publishes
 * the stored remark, or a fixed prompt when there is none, through remarkHint. updateRemark stores
 * or deletes the remark. Both launch on the injected appScope, not on viewModelScope, so clearing
 * the ViewModel does not cancel them.
 */
package com.welvidor.natives.ivp.profile.remark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemarkViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val remarkRepo: RemarkRepository
) : ViewModel() {

    /**
     * The !! throws if the "userId" entry is missing, so whoever creates this ViewModel must put
     * it into the SavedStateHandle.
     */
    private val userId = savedStateHandle.get<String>("userId")!!
    private var mutableHint = MutableLiveData<String>()
    val remarkHint: LiveData<String> = mutableHint

    fun getHint() {
        appScope.launch {
            // A null result from queryRemark means no remark is stored, and the prompt text is
            // shown instead.
            mutableHint.value = remarkRepo.queryRemark(userId) ?: "请输入备注名称"
        }
    }

    fun updateRemark(remark: String) {
        appScope.launch {
            // Only an exact empty string deletes the remark; a string of spaces is not empty and
            // is stored as the remark.
            if(remark.isEmpty()){
                remarkRepo.deleteRemark(userId)
            }else{
                remarkRepo.insertRemark(userId, remark)

            }
        }
    }

    /**
     * With assisted injection, the caller supplies the SavedStateHandle and the scope and
     * repository are injected.
     */
    @AssistedFactory
    interface RemarkViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): RemarkViewModel
    }
}

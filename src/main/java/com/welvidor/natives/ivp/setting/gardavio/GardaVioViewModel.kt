/*
 * Keeps two on/off flags for hiding gifts and recharges on the message wall, exposed as LiveData
 * for a UI to observe. loadHideMessageWallState fills both flags from SharedPreferences. Each
 * toggle sends the new state to the audio service as 1 or 0. On success it updates the LiveData
 * and stores the value; on failure it reports the error and sets the flag to the opposite of the
 * requested value. The keys "wall_gift" and "wall_recharge" are shared by the load and toggle
 * paths, so a renamed key must change in both.
 */
package com.welvidor.natives.ivp.setting.gardavio

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import javax.inject.Inject

@HiltViewModel
class GardaVioViewModel @Inject constructor(
    private val preferences: SharedPreferences,
) : BaseViewModel() {

    private val _giftHidden = MutableLiveData<Boolean>()
    val giftHidden: LiveData<Boolean> = _giftHidden

    private val _rechargeHidden = MutableLiveData<Boolean>()
    val rechargeHidden: LiveData<Boolean> = _rechargeHidden

    /**
     * Reads only the local cache, with each flag defaulting to false when nothing was stored, and
     * makes no network request.
     */
    fun loadHideMessageWallState() {
        _giftHidden.value = preferences.getBoolean("wall_gift", false)
        _rechargeHidden.value = preferences.getBoolean("wall_recharge", false)
    }

    private suspend fun requestToggleHideMessageWallGift(hide: Boolean): HttpResult<Any> {
        // For example, hide=true sends {"giftState": 1} and hide=false sends {"giftState": 0}.
        val body = hashMapOf<String, Any>("giftState" to if (hide) 1 else 0)
        // The call runs on the IO dispatcher, and parseResponseDefault turns its outcome into an
        // HttpResult.
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                val service = ServiceFactory.getAudioService()
                service.setHiddenGift(ServiceFactory.createRequestBody(body))
            }
        }
    }

    private suspend fun requestToggleHideMessageWallRecharge(hide: Boolean): HttpResult<Any> {
        val body = hashMapOf<String, Any>("rechargeState" to if (hide) 1 else 0)
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                val service = ServiceFactory.getAudioService()
                service.setHiddenRecharge(ServiceFactory.createRequestBody(body))
            }
        }
    }

    fun toggleHideMessageWallGift(hide: Boolean) {
        viewModelScope.launch {
            // Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared.
            when (val result = requestToggleHideMessageWallGift(hide)) {
                is HttpResult.Success -> {
                    // The LiveData is set here on the launching dispatcher, and only the
                    // preference write moves to IO.
                    _giftHidden.value = hide
                    withContext(Dispatchers.IO) {
                        preferences.edit().putBoolean("wall_gift", hide).apply()
                    }
                }

                else -> {
                    // The stored preference is left as it was, so the next load still returns the
                    // last value that succeeded.
                    handleErrorResult(result)
                    // Revert the switch when the request fails
                    _giftHidden.value = !hide
                }
            }
        }
    }

    /**
     * Same flow as the gift toggle, using the recharge endpoint and the "wall_recharge" key.
     */
    fun toggleHideMessageWallRecharge(hide: Boolean) {
        viewModelScope.launch {
            when (val result = requestToggleHideMessageWallRecharge(hide)) {
                is HttpResult.Success -> {
                    _rechargeHidden.value = hide
                    withContext(Dispatchers.IO) {
                        preferences.edit().putBoolean("wall_recharge", hide).apply()
                    }
                }

                else -> {
                    handleErrorResult(result)
                    // Revert the switch when the request fails
                    _rechargeHidden.value = !hide
                }
            }
        }
    }
}

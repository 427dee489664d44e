/*
 * Holds the push-notification and personality-switch settings as LiveData and changes each only
 * after its server request succeeds. A push change goes to the mobile service, is written to
 * UserSessionStore on the IO dispatcher, and on failure is reset from the stored user. The
 * personality switch is read from shared preferences by loadPersonalitySwitch. The toggle request
 * and the flip both derive from the current LiveData value, so an unloaded (null) switch counts as
 * off.
 */
package com.welvidor.natives.ivp.setting

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.MainTabRefreshEvent
import app.im.UserSessionStore
import app.util.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponse
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    private val _pushNotification = MutableLiveData<Boolean>()
    val pushNotification: LiveData<Boolean> = _pushNotification
    private val _personalitySwitch = MutableLiveData<Boolean>()
    val personalitySwitch: LiveData<Boolean> = _personalitySwitch

    fun savePushNotificationConfig(receivePush: Boolean = true) {
        viewModelScope.launch {
            when (val result = requestSavePushNotificationConfig(receivePush)) {
                is HttpResult.Success -> {
                    withContext(Dispatchers.IO) {
                        UserSessionStore.updatePushNotification(receivePush)
                    }
                    // Set only after the session store write has finished; this runs back on the
                    // viewModelScope dispatcher.
                    _pushNotification.value = receivePush
                    ToastUtils.show("设置成功")
                }

                else -> {
                    // The stored user is read off the main thread, but LiveData.value may only be
                    // set on the main thread, hence the nested switch back to Main.
                    withContext(Dispatchers.IO) {
                        // reset switcher status after request error.
                        val pushNotification = UserSessionStore.getCurrentUser().isPushNotification
                        withContext(Dispatchers.Main) {
                            _pushNotification.value = pushNotification
                        }
                    }
                    handleErrorResult(result)
                }
            }
        }
    }

    fun togglePersonalitySwitch() {
        viewModelScope.launch {
            when (val result = requestTogglePersonalitySwitch()) {
                is HttpResult.Success -> {
                    // Null counts as off. For example, loaded true sends 0; on success the value
                    // becomes false and false is persisted.
                    val isActive = _personalitySwitch.value == true
                    _personalitySwitch.value = !isActive
                    sharedPreferences.edit().putBoolean("personality_switch", !isActive).apply()
                    EventBus.getDefault().post(MainTabRefreshEvent(0))
                }

                else -> {
                    handleErrorResult(result)
                    // Reassigns the unchanged value (null becomes false) so observers are notified
                    // again and a switch the user flipped can snap back.
                    _personalitySwitch.value = _personalitySwitch.value == true
                }
            }
        }
    }

    fun loadPersonalitySwitch() {
        // Defaults to on when the key has never been written.
        _personalitySwitch.value = sharedPreferences.getBoolean("personality_switch", true)
    }

    private suspend fun requestSavePushNotificationConfig(receivePush: Boolean): HttpResult<*> {
        // The flag inverts the boolean: 0 when receivePush is true, 1 when false.
        val params = hashMapOf<String, Any>(
            "flag" to if (receivePush) 0 else 1,
        )
        return parseResponse {
            ServiceFactory.getMobileService().savePushNotificationConfig(body = ServiceFactory.createBeanRequestBody(params))
        }
    }

    private suspend fun requestTogglePersonalitySwitch(): HttpResult<*> {
        // Sends the new state: 0 when the switch is currently on, 1 when it is off or unset.
        val params = hashMapOf<String, Any>(
            "recommendSetup" to if (_personalitySwitch.value == true) 0 else 1,
        )
        return parseResponseDefault {
            ServiceFactory.getAudioService().saveRecommendSetup(body = ServiceFactory.createRequestBody(params))
        }
    }
}

/*
 * Holds the state of an audio settings screen: a host disturb flag, an audio disturb level and an
 * anonymous flag. Each is kept in a private MutableLiveData and exposed as derived LiveData for
 * data binding. Construction always loads the audio config, and loads the host disturb status only
 * for an authenticated user. The host disturb path runs coroutines that return an HttpResult from
 * the IO dispatcher, while the anonymous and audio disturb paths use observable service calls
 * delivered to ApiObserver callbacks. On success each setter stores the state it sent, and
 * messageLive carries server refusal text to the screen.
 */
package com.welvidor.natives.ivp.audio.setting

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import observer.ApiObserver
import app.im.ImIdentityHelper
import app.response.ResponseInfoMapper
import app.util.ToastUtils
import com.welvidor.ivp.core.api.model.AudioConfigResponse
import com.welvidor.ivp.core.api.model.HostDisturbResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory

class AudioSettingViewModel : ViewModel() {

    /**
     * Starts at 0, so disturbOn reads false until the server status arrives; only 1 maps to true.
     */
    private val disturb = MutableLiveData(0)
    var disturbOn: LiveData<Boolean> = disturb.map { integer ->
        integer == 1
    }

    /**
     * The level is 0 for off, 1 for on and 2 for the second mode, and it has no value until
     * loadAudioConfig succeeds, so the three mapped values emit nothing before then.
     */
    private val audioDisturb = MutableLiveData<Int>()
    private val audioDisturbLive: LiveData<Int> = audioDisturb
    var audioDisturbOn: LiveData<Boolean> = audioDisturbLive.map { integer ->
        integer != 0
    }

    var audioDisturbMode2: LiveData<Boolean> = audioDisturbLive.map { integer ->
        integer == 2
    }

    /**
     * Turns the level into a View visibility: GONE for 0 and VISIBLE for 1 or 2.
     */
    var audioDisturbVisible: LiveData<Int> = audioDisturbLive.map { integer ->
        if (integer == 0) View.GONE else View.VISIBLE
    }

    private val anonymous = MutableLiveData<Boolean>()
    var anonymousLive: LiveData<Boolean> = anonymous

    private val message = MutableLiveData<String>()
    var messageLive: LiveData<String> = message

    init {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            loadHostDisturbStatus()
        }
        loadAudioConfig()
    }

    private suspend fun requestHostDisturbStatus(): HttpResult<HostDisturbResponse> {
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getAliasDisturb(ServiceFactory.createRequestBody())
            }
        }
    }

    private suspend fun requestSwitchHostDisturb(): HttpResult<Any> {
        // Sends the inverse of the current flag: 0 sends 1, and 1 or null sends 0. The stored
        // value is left alone here, and switchDisturb flips it after success.
        val disturbState = disturb.value
        val params = hashMapOf<String, Any>(
            "disturb" to if (disturbState == 0) {
                1
            } else {
                0
            }
        )
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().setAliasDisturb(ServiceFactory.createRequestBody(params))
            }
        }
    }

    fun toggleAnonymous() {
        // An unset value counts as off, so a toggle before the config loads asks to turn anonymity
        // on.
        setAnonymous(anonymousLive.value != true)
    }

    fun setAnonymous(isOpen: Boolean) {
        val params = HashMap<String, Any>()
        params["isOpen"] = if (isOpen) 1 else 0
        params["type"] = 2
        ServiceFactory.getAudioService().setUserDisturb(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    ToastUtils.showToast("设置成功")
                    anonymous.value = isOpen
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the flag is set to the opposite of the requested state, which
                    // emits a value so a bound switch is redrawn.
                    anonymous.value = isOpen.not()
                }

                override fun onResultError(e: ApiException?) {
                    if (e?.code == 100021) {
                        // Server refused the change; its message is shown to the user
                        message.value = e.message
                    } else {
                        super.onResultError(e)
                    }
                }
            })
    }

    fun loadAudioConfig() {
        val params = HashMap<String, Any>()
        ServiceFactory.getAudioService().getDisturbConfig(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<AudioConfigResponse>() {
                override fun onNext(response: AudioConfigResponse) {
                    audioDisturb.value = response.disturb
                    // The server sends anonymity as an integer, and only 1 counts as enabled.
                    anonymous.value = response.anonymous == 1
                }
            })
    }

    fun toggleAudioDisturb() {
        // Any nonzero level, 1 or 2, sends 0, and 0 or unset sends 1.
        setAudioDisturb(if (audioDisturbOn.value == true) 0 else 1)
    }

    fun toggleAudioDisturbMode() {
        // Moves between the two on levels: level 2 sends 1, and anything else, including 0, sends
        // 2, so this also turns disturb on from off.
        setAudioDisturb(if (audioDisturbMode2.value == true) 1 else 2)
    }

    fun setAudioDisturb(isOpen: Int) {
        val params = HashMap<String, Any>()
        params["isOpen"] = isOpen
        ServiceFactory.getAudioService().openDisturbSet(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    ToastUtils.showToast("设置成功")
                    audioDisturb.value = isOpen
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Reassigns the unchanged current value so that observers receive it again and
                    // a bound control that already moved goes back.
                    audioDisturb.value = audioDisturbLive.value
                }
            })
    }

    fun switchDisturb() {
        viewModelScope.launch {
            val disturbResult = requestSwitchHostDisturb()
            if (disturbResult is HttpResult.Success) {
                // Flips from the value held now. For example, held 0 sends 1, and on Success the
                // value becomes 1, while any other result leaves it unchanged.
                disturb.value =
                    if (disturb.value == 0) {
                        1
                    } else {
                        0
                    }
            }
        }
    }

    private fun loadHostDisturbStatus() {
        viewModelScope.launch {
            val disturbResult = requestHostDisturbStatus()
            if (disturbResult is HttpResult.Success) {
                // Replaces the initial 0 with the server flag, and a failed request keeps 0.
                disturb.value = disturbResult.data.disturb
            }
        }
    }
}

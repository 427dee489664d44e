/*
 * Backs the main page by starting a gift preload on the injected app-wide scope at construction
 * and posting a push-disabled event when the current user has push notifications off. Alias
 * changes are written to the user store on a background coroutine and pushed to identity at once.
 * resumeUserSync uploads the push registration id after a one-second delay on the app scope. The
 * accessibility report runs on viewModelScope.
 */
package com.welvidor.natives.ivp.mainpage

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import com.welvidor.natives.ivp.push.Push
import com.welvidor.rongim.gift.WeltaRixRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common2.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ServiceFactory
import app.im.UserSessionStore
import app.auth.AppSettings
import app.util.Logger

@HiltViewModel
class MainViewModel @Inject constructor(
    private val appScope: CoroutineScope,
    private val giftRepository: WeltaRixRepository,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val _identity = MutableLiveData<Boolean>()
    val identity: LiveData<Boolean> = _identity

    private val _pushEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val pushEvent: LiveData<ConsumableEvent<Boolean>> = _pushEvent

    init {
        // Both steps run once per ViewModel instance, so a recreated ViewModel preloads and checks
        // push again.
        preloadWeltaRix()
        notifyPushDisabled()
    }

    private fun notifyPushDisabled() {
        if (!UserSessionStore.getCurrentUser().isPushNotification()) {
            // LiveData.value must be set on the main thread; only true is ever posted, and nothing
            // is posted when push is on.
            _pushEvent.value = ConsumableEvent(true)
        }
    }

    // Reads the stored teenager-mode flag and mirrors it into the global setting.
    val isTeenagerOpen: Boolean
        get() {
            // Each read re-reads the preference and overwrites the global flag, defaulting to
            // false when the key is absent.
            AppSettings.isTeenagerOpen = sharedPreferences.getBoolean("teenager_open", false)
            return AppSettings.isTeenagerOpen
        }

    fun updateIdentity(alias: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            UserSessionStore.getCurrentUser().setAlias(alias)
        }
        // Observers get the new value right away, possibly before the background setAlias has run.
        _identity.value = alias
    }

    fun resumeUserSync() {
        startUserSyncTask()
    }

    private fun preloadWeltaRix() {
        // Uses appScope rather than viewModelScope, so the preload keeps running after the
        // ViewModel is cleared.
        appScope.launch {
            giftRepository.preloadGift()
        }
    }

    fun reportHostAccessibilityOpen() {
        viewModelScope.launch {
            // The HttpResult is discarded, and the call is cancelled if the ViewModel is cleared.
            requestReportHostAccessibilityOpen()
        }
    }

    private suspend fun requestReportHostAccessibilityOpen(): HttpResult<Any> = parseResponseDefault {
        ServiceFactory.getAudioService().recordBarrier(ServiceFactory.createRequestBody())
    }

    /**
     * Asked by the main page for users with location on. None of the app's services (ApiService,
     * OpenApi) declares a location report call, so nothing is sent.
     */
    fun reportLocation() {
        Logger.i("location report: no server call for it")
    }

    private fun startUserSyncTask() {
        appScope.launch {
            // Waits 1000 ms before uploading; on appScope, so it still runs if the ViewModel is
            // cleared meanwhile.
            delay(1000)
            Push.getInstance()
                .uploadRegisterId()
        }
    }
}

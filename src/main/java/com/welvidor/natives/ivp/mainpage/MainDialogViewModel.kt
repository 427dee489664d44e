/*
 * Decides which startup dialog the main page shows and signals it through one-shot ConsumableEvent
 * LiveData that the UI observes. The flow starts at checkTeenagerDialog. On the first call of a
 * day it raises the teenager dialog and stores a timestamp. Once that dialog has already shown
 * today, it calls showUserDialog. For authenticated users, showUserDialog checks the stored host
 * permission flag before asking for greeting status. Otherwise it fetches a server-chosen dialog
 * order. Greeting status comes from an Rx request whose onNext sets greetingChecked, and
 * checkGreetingDialog reads that flag to avoid asking again. The greeting, host-permission and
 * teenager properties can be pointed at other LiveData through their setters.
 */
package com.welvidor.natives.ivp.mainpage

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage.LoginStateHolder
import com.welvidor.ivp.core.api.model.ChooseGreetingStatusResponse
import com.welvidor.ivp.core.api.model.MainPageDialogOrderResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common2.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger
import app.response.ResponseInfoMapper
import network.ServiceFactory
import observer.ApiObserver
import app.im.UserSessionStore
import app.im.ImIdentityHelper
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class MainDialogViewModel @Inject constructor(
    private val sp: SharedPreferences,
    private val authController: LoginStateHolder
) : ViewModel() {

    private val teenagerDialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Kept as a var so setTeenagerDialog can replace what the public getter returns; it starts as
     * this class's own event source.
     */
    private var teenagerDialogLiveData: LiveData<ConsumableEvent<Boolean>> = teenagerDialogEvent

    private val hostPermissionDialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private var hostPermissionDialogLiveData: LiveData<ConsumableEvent<Boolean>> = hostPermissionDialogEvent

    private var greetingDialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private var greetingDialogLiveData: LiveData<ConsumableEvent<Boolean>> = greetingDialogEvent

    private var newUserGreetingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val newUserGreetingLiveData: LiveData<ConsumableEvent<Boolean>> = newUserGreetingEvent
    private var signInDialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val signInDialogLiveData: LiveData<ConsumableEvent<Boolean>> = signInDialogEvent
    private var userGreetingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val userGreetingLiveData: LiveData<ConsumableEvent<Boolean>> = userGreetingEvent

    /**
     * Getters expose the mutable sources only as read-only LiveData, so only this class posts
     * events.
     */
    val showNewUserGreetingDialogEvent: LiveData<ConsumableEvent<Boolean>>
        get() = newUserGreetingLiveData

    val showSignInDialogEvent: LiveData<ConsumableEvent<Boolean>>
        get() = signInDialogLiveData

    val showUserGreetingDialogEvent: LiveData<ConsumableEvent<Boolean>>
        get() = userGreetingLiveData

    val greetingDialog: LiveData<ConsumableEvent<Boolean>>
        get() = greetingDialogLiveData

    val hostPermissionDialog: LiveData<ConsumableEvent<Boolean>>
        get() = hostPermissionDialogLiveData

    val teenagerDialog: LiveData<ConsumableEvent<Boolean>>
        get() = teenagerDialogLiveData

    /**
     * Becomes true only after a greeting-status response arrives. resetGreetingFlag and
     * checkTeenagerDialog clear it so the status is fetched again.
     */
    private var greetingChecked = false

    fun resetGreetingFlag() {
        greetingChecked = false
    }

    /**
     * Sends an empty map as the request body. Status 1 shows greetingDialogEvent for authenticated
     * users, or userGreetingEvent when the login cache says not logged in; any other status shows
     * nothing. If the request fails, onNext never runs and greetingChecked stays false.
     */
    fun requestGreetingDialog() {
        ServiceFactory.getAudioService().getGreetingStatus(
            ServiceFactory.createRequestBody(HashMap())
        )
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<ChooseGreetingStatusResponse>() {
                override fun onNext(response: ChooseGreetingStatusResponse) {
                    if (response.status == 1) {
                        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
                            greetingDialogEvent.value = ConsumableEvent(true)
                        } else if (!authController.isLoggedInCached()) {
                            userGreetingEvent.value = ConsumableEvent(true)
                        }
                    }
                    // Set for every status, not just 1, so checkGreetingDialog stops re-requesting
                    // after any answer.
                    greetingChecked = true
                }
            })
    }

    fun checkGreetingDialog() {
        // Requests only for unauthenticated users, and only until one response has been received.
        if (!ImIdentityHelper.isCurrentUserAuthenticated() && !greetingChecked) {
            requestGreetingDialog()
        }
    }

    fun checkTeenagerDialog() {
        // Clearing the flag first lets the later greeting checks hit the server again.
        resetGreetingFlag()
        if (isTeenagerDialogShownToday()) {
            showUserDialog()
        } else {
            markTeenagerDialogShown()
        }
    }

    fun showHostPermissionDialog() {
        if (isHostPermissionGranted()) {
            requestGreetingDialog()
        } else {
            hostPermissionDialogEvent.value = ConsumableEvent(true)
        }
    }

    fun requestDialogOrder() {
        // Only users whose cached login state is false get a server-chosen dialog.
        if (authController.isLoggedInCached()) return
        viewModelScope.launch {
            // Any result other than Success is ignored, so nothing is shown on failure.
            when (val result = requestDialogsOrder()) {
                is HttpResult.Success -> {
                    // The server decides which dialog the main page shows
                    val popOrder = result.data.popOrder
                    Logger.d("main page dialog type: $popOrder")
                    // 1 shows the new-user greeting, 2 the sign-in dialog, and 3 the greeting
                    // request unless the user is a 3-day user. Other values show nothing.
                    when (popOrder) {
                        1 -> newUserGreetingEvent.value = ConsumableEvent(true)
                        2 -> signInDialogEvent.value = ConsumableEvent(true)
                        3 -> {
                            if (!is3DayUser()) {
                                requestGreetingDialog()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun isTeenagerDialogShownToday(): Boolean {
        // With no stored time the default 0 is never today, so the first run shows the teenager
        // dialog.
        val todayShowed = DateUtils.isToday(
            sp.getLong("teenager_time", 0)
        )
        Logger.i("showed teenager dialog today: $todayShowed")
        return todayShowed
    }

    fun showUserDialog() {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            showHostPermissionDialog()
        } else {
            requestDialogOrder()
        }
    }

    fun markTeenagerDialogShown() {
        // The event is posted before the timestamp is saved; apply writes to disk asynchronously.
        teenagerDialogEvent.value = ConsumableEvent(true)
        sp.edit()
            .putLong("teenager_time", System.currentTimeMillis())
            .apply()
    }

    fun isHostPermissionGranted(): Boolean {
        // Defaults to false, so until setHostPermission runs, authenticated users get the
        // permission dialog instead of the greeting request.
        return sp.getBoolean("host_permission", false)
    }

    private fun is3DayUser(): Boolean {
        // Only a stored value of exactly 1 counts as a 3-day user.
        return UserSessionStore.getCurrentUser().is3DayUser == 1
    }

    private suspend fun requestDialogsOrder(): HttpResult<MainPageDialogOrderResponse> {
        // Runs the call on the IO dispatcher. It then resumes in viewModelScope, whose main
        // dispatcher lets requestDialogOrder assign LiveData values directly.
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().getGreetingPopWindow(ServiceFactory.createRequestBody())
            }
        }
    }

    fun setHostPermission() {
        sp.edit()
            .putBoolean("host_permission", true)
            .apply()
    }

    fun setGreetingDialog(liveData: LiveData<ConsumableEvent<Boolean>>) {
        // Observers that read greetingDialog after this call see the supplied LiveData. Events
        // posted by requestGreetingDialog then stop reaching them.
        greetingDialogLiveData = liveData
    }

    fun setHostPermissionDialog(liveData: LiveData<ConsumableEvent<Boolean>>) {
        hostPermissionDialogLiveData = liveData
    }

    fun setTeenagerDialog(liveData: LiveData<ConsumableEvent<Boolean>>) {
        teenagerDialogLiveData = liveData
    }
}

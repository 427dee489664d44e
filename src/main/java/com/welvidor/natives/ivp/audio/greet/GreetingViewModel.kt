/*
 * Sends a greeting to another user and reports the outcome through one-shot LiveData events.
 * greetUser chooses a path by whether the current identity is an alias. The alias path first
 * checks a local limit built from greeting rows kept by AliasGreetDao, then sends through the use
 * case and stores a new row on success. The regular path posts the user id to the audio service
 * with no local limit. On both paths, failures with one specific code post a dedicated event, and
 * all other non-success results go to handleErrorResult.
 */
package com.welvidor.natives.ivp.audio.greet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.AliasGreeting
import com.welvidor.ivp.core.data.dao.AliasGreetDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import com.welvidor.rongim.greeting.AliasSendGreetUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common2.ConsumableEvent
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.util.ToastUtils
import torlaza.GreetingCondition
import network.ServiceFactory

@HiltViewModel
class GreetingViewModel @Inject constructor(
    private val aliasSendGreetUseCase: AliasSendGreetUseCase,
    private val aliasGreetDao: AliasGreetDao,
) : ViewModel() {

    /**
     * Each public LiveData is a read-only view of the private MutableLiveData beside it. Values
     * are set with .value inside viewModelScope coroutines, which run on the main thread. Both
     * greeting paths post this success event.
     */
    private val sendSuccessSource = MutableLiveData<ConsumableEvent<Boolean>>()
    var sendSuccessEvent: LiveData<ConsumableEvent<Boolean>> = sendSuccessSource

    private val userGreetSource = MutableLiveData<ConsumableEvent<Boolean>>()
    var userGreetEvent: LiveData<ConsumableEvent<Boolean>> = userGreetSource

    /**
     * Exposed as uploadGreetingEvent, this is set only when an alias send fails with code 100809.
     */
    private val tooFrequentSource = MutableLiveData<ConsumableEvent<Boolean>>()
    var uploadGreetingEvent: LiveData<ConsumableEvent<Boolean>> = tooFrequentSource

    /**
     * The request body holds a single "userId" entry. parseResponseDefault runs on IO and turns
     * the service response into an HttpResult.
     */
    private suspend fun requestSendGreeting(userId: Int): HttpResult<Any> {
        val map = hashMapOf<String, Any>("userId" to userId)
        return withContext(Dispatchers.IO) {
            parseResponseDefault { ServiceFactory.getAudioService().sendGreeting(ServiceFactory.createRequestBody(map)) }
        }
    }

    fun greetUser(userId: Int) {
        if (ImIdentityHelper.isCurrentUserAlias()) {
            aliasGreeting(userId.toString())
        } else {
            userGreeting(userId)
        }
    }


    fun aliasGreeting(userId: String) {
        viewModelScope.launch {
            // The limit is checked before any network call. When sending is not allowed, a toast
            // shows cdValue minutes, and nothing is sent or emitted.
            val condition = aliasGreetingCondition()
            if (!condition.isAllow) {
                ToastUtils.show("${condition.cdValue}分钟后可重新使用打招呼")
                return@launch
            }

            when (val result = aliasSendGreetUseCase.sendGreeting(userId)) {
                is HttpResult.Success -> {
                    sendSuccessSource.value = ConsumableEvent(true)
                    // The save runs as a child coroutine, so the success event is posted without
                    // waiting for the database write. The stored row counts toward the next limit
                    // check.
                    launch { saveAliasGreeting(userId) }
                }
                is HttpResult.Failure -> {
                    if (result.code == 100809) {
                        tooFrequentSource.value = ConsumableEvent(true)
                    } else {
                        handleErrorResult(result)
                    }
                }
                else -> handleErrorResult(result)
            }
        }
    }

    /**
     * Rows are read for the current uid on IO. The result allows a send while fewer than six rows
     * remain inside the window, so a sixth row blocks sending until the oldest one ages out.
     */
    private suspend fun aliasGreetingCondition(): GreetingCondition {
        return withContext(Dispatchers.IO) {
            val allGreetings = aliasGreetDao.getAllGreetings(UserSessionStore.getUid2().toString())
            val now = System.currentTimeMillis()
            // Stored greetings older than five minutes are deleted; the checks below use only the remaining ones.
            val greetings = allGreetings.filter {
                // isOverdue is true for rows younger than five minutes. Rows for which it is false
                // are deleted as a side effect of the filter.
                val isOverdue = now - it.startMills < 5 * 60 * 1000
                if (isOverdue.not()) {
                    aliasGreetDao.delete(it)
                }
                isOverdue
            }
            // Minutes, rounded up, until the oldest kept greeting leaves the five-minute window, e.g.
            // 150000 ms left gives 3. An empty list yields 0, which is reported as 1.
            val minutes = if (greetings.isNotEmpty()) (5 * 60 * 1000 - (now - greetings.minOf { it.startMills }) + 59999) / 1000 / 60 else 0L
            return@withContext GreetingCondition(
                greetings.size < 6,
                if (minutes != 0L) minutes.toInt() else 1
            )
        }
    }

    fun userGreeting(userId: Int) {
        viewModelScope.launch {
            // Code 100311 posts userGreetEvent instead of falling through to generic error
            // handling.
            when (val result = requestSendGreeting(userId)) {
                is HttpResult.Success -> {
                    sendSuccessSource.value = ConsumableEvent(true)
                }
                is HttpResult.Failure -> {
                    if (result.code == 100311) {
                        userGreetSource.value = ConsumableEvent(true)
                    } else {
                        handleErrorResult(result)
                    }
                }
                else -> handleErrorResult(result)
            }
        }
    }

    private suspend fun saveAliasGreeting(userId: String) {
        // The current uid, the target id and the current time are written together. The time taken
        // here is the moment the limit check's five-minute window is measured from.
        withContext<Unit>(Dispatchers.IO) {
            aliasGreetDao.insert(AliasGreeting(UserSessionStore.getUid2().toString(), userId, System.currentTimeMillis()))
        }
    }
}

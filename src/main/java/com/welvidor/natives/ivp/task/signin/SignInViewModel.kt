/*
 * Drives a daily sign-in screen. Each public method launches a coroutine in viewModelScope and
 * sends a request whose body is built from an empty map, running it on Dispatchers.IO. It then
 * maps the parsed HttpResult onto LiveData that the screen observes. signInInfo loads progress and
 * decides whether signing in and claiming free minutes are allowed, while signIn and getFreeMinute
 * report their outcomes through signInSuccess and freeMinuteClaimed. Failures go to
 * handleErrorResult, and a status code that no branch matches leaves every LiveData untouched.
 */
package com.welvidor.natives.ivp.task.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.GetFreeMinuteResponse
import com.welvidor.ivp.core.api.model.SignInInfoResponse
import com.welvidor.ivp.core.api.model.SignInResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory
import app.signin.SignInData
import app.signin.SignInModel
import app.util.ToastUtils

@HiltViewModel
class SignInViewModel @Inject constructor() : ViewModel() {

    /**
     * Set only by signInInfo; it holds the signed-day count, the membership flag and the six
     * reward items.
     */
    private val _signInInfo = MutableLiveData<SignInData>()
    val signInInfo: LiveData<SignInData> = _signInInfo

    /**
     * True only while today is unsigned and fewer than six days are done; signIn turns it false
     * after a status 1 reply.
     */
    private val _canSignIn = MutableLiveData<Boolean>()
    val canSignIn: LiveData<Boolean> = _canSignIn

    /**
     * Becomes true for both status 0 and status 1 replies and false on a failed request, so this
     * value alone does not separate a repeat sign-in from a first one.
     */
    private val _signInSuccess = MutableLiveData<Boolean>()
    val signInSuccess: LiveData<Boolean> = _signInSuccess

    private val _canGainFree = MutableLiveData<Boolean>()
    val canGainFree: LiveData<Boolean> = _canGainFree

    private val _freeMinuteClaimed = MutableLiveData<Boolean>()
    val freeMinuteClaimed: LiveData<Boolean> = _freeMinuteClaimed

    /**
     * 生成签到数据：根据已签到天数生成6个签到项
     */
    private fun createRewardList(hadSignNumber: Int): ArrayList<SignInModel> {
        val rewardList = arrayListOf<SignInModel>()
        // Coin amounts for days 1 to 6, read with index i - 1.
        val signCoinList = arrayOf(200, 400, 600, 800, 1000, 1000)
        for (i in 1..6) {
            // Day i is marked signed when i <= hadSignNumber. For example, 3 marks days 1 to 3 as
            // signed and days 4 to 6 as not, 0 or a negative count marks none, and 6 or more marks
            // all.
            rewardList.add(
                SignInModel(i, signCoinList[i - 1], i <= hadSignNumber),
            )
        }
        return rewardList
    }

    /**
     * 请求领取免费时长
     */
    private suspend fun requestGetFreeMinute(): HttpResult<GetFreeMinuteResponse> {
        val map = HashMap<String, Any>()
        // The call runs on the IO dispatcher, and the result comes back on the caller's
        // dispatcher. Under viewModelScope that is the main thread, so callers can set LiveData
        // with .value.
        return withContext(Dispatchers.IO) {
            parseResponseDefault { ServiceFactory.getAudioService().gainSignFreeMinute(ServiceFactory.createRequestBody(map)) }
        }
    }

    /**
     * 发送签到请求
     */
    private suspend fun requestSignIn(): HttpResult<SignInResponse> {
        val map = HashMap<String, Any>()
        return withContext(Dispatchers.IO) {
            parseResponseDefault { ServiceFactory.getAudioService().signIn(ServiceFactory.createRequestBody(map)) }
        }
    }

    /**
     * 请求获取签到信息
     */
    private suspend fun requestSignInInfo(): HttpResult<SignInInfoResponse> {
        val map = HashMap<String, Any>()
        return withContext(Dispatchers.IO) {
            parseResponseDefault { ServiceFactory.getAudioService().getSignInfo(ServiceFactory.createRequestBody(map)) }
        }
    }

    /**
     * 领取免费时长
     */
    fun getFreeMinute() {
        viewModelScope.launch {
            when (val res = requestGetFreeMinute()) {
                is HttpResult.Success -> {
                    // Status 1 only shows an "already claimed today" toast, status 2 sets
                    // freeMinuteClaimed, and other values do nothing; canGainFree is never updated
                    // here.
                    when (res.data.status) {
                        1 -> {
                            ToastUtils.showToast("今天已领取")
                        }
                        2 -> {
                            _freeMinuteClaimed.value = true
                        }
                    }
                }
                else -> {
                    handleErrorResult(res)
                }
            }
        }
    }

    /**
     * 发送签到请求
     */
    fun signIn() {
        viewModelScope.launch {
            when (val res = requestSignIn()) {
                is HttpResult.Success -> {
                    when (res.data.status) {
                        // Shows a "repeat sign-in" toast but still reports success, and canSignIn
                        // keeps its earlier value.
                        0 -> {
                            _signInSuccess.value = true
                            ToastUtils.showToast("重复签到")
                        }
                        1 -> {
                            ToastUtils.showToast("签到成功")
                            _signInSuccess.value = true
                            _canSignIn.value = false
                        }
                    }
                }
                else -> {
                    // This failure branch is the only place signInSuccess becomes false.
                    _signInSuccess.value = false
                    handleErrorResult(res)
                }
            }
        }
    }

    /**
     * 获取签到信息
     */
    fun signInInfo() {
        viewModelScope.launch {
            when (val res = requestSignInInfo()) {
                is HttpResult.Success -> {
                    with(res.data) {
                        // member is true only when the response field is exactly 1.
                        _signInInfo.value = SignInData(
                            signedDays = countDay,
                            member = member == 1,
                            list = createRewardList(hadSignNumber = countDay),
                        )
                        // todaySign 0 with countDay 5 gives true, while countDay 6 or todaySign 1
                        // gives false.
                        _canSignIn.value = todaySign == 0 && countDay < 6
                        // Only freeGainStatus 0 allows claiming; any other value disables it.
                        _canGainFree.value = freeGainStatus == 0
                    }
                }
                else -> {
                    handleErrorResult(res)
                }
            }
        }
    }
}

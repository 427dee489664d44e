/*
 * Runs the login flows behind the login screens: password login, SMS-code login, one-key login
 * from a carrier token, registration, account verification and silent auto-login from a stored
 * account. Each flow sends a protocol request through ApiClient and raises the inherited loading
 * flag until the stream ends. On success it stores the session in UserSessionStore and
 * AccountStore, tells AppSettings whether the uid changed, and updates the host flag. Most
 * successful logins then pass through requestCheckInfoCompleted, which either opens the main page
 * or emits previousUserInfo so the UI can collect missing profile data; other outcomes reach the
 * UI through the LiveData fields.
 */
package com.welvidor.ivp.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ProtocolApi
import app.api.MainApi
import app.auth.AppSettings
import app.auth.NetworkState
import org.greenrobot.eventbus.EventBus
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.user.IdentityType
import app.common.AccountStore
import app.common.ActivityNavigator
import common.ClientInfo
import app.common.PasswordCipher
import app.common.PhoneValidator
import app.util.PreferenceStore
import app.response.ResponseInfoMapper
import app.credits.CreditsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common2.ConsumableEvent
import network.ApiClient
import network.ServiceFactory
import observer.ApiObserver
import org.json.JSONObject
import app.request.ApiRequests
import app.im.OnGetIdentityEvent
import app.im.UserSessionStore
import login.util.SexSettingLauncher
import app.util.ToastUtils
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The injected NetworkState is written only by applyWeiMaiAuth, through its isConnected flag.
 */
@HiltViewModel
open class BaseLoginViewModel @Inject constructor(
    val userInMemoryDatasource: UserInMemoryDatasource,
    private val flavorChannelAuthController: NetworkState
) : CreditsViewModel() {
    /**
     * Emitted with an empty PreviousUserInfo for new accounts after code login or registration, or
     * with the fetched profile when requestCheckInfoCompleted finds basic info lacking.
     */
    val previousUserInfo = MutableLiveData<ConsumableEvent<PreviousUserInfo>>()

    /**
     * Set only by registration, when the server rejects it with code 500; it then carries the
     * exception message in place of the base observer's handling.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Set to true only after verifyAccount succeeds; failures go to the base observer.
     */
    var toastState = MutableLiveData<ConsumableEvent<Boolean>>()

    /**
     * Written only by autoLogin: true once the login and the profile check have both passed, false
     * on any error or non-200 reply.
     */
    private val autoLoginLoading = MutableLiveData<Boolean>()
    var loadingLiveData: LiveData<Boolean> = autoLoginLoading

    /**
     * Becomes true on result code 10032, after the stored login token for that account has been
     * cleared.
     */
    private val accountErrorState = MutableLiveData<Boolean>()
    var accountErrorLiveData: LiveData<Boolean> = accountErrorState

    /**
     * Becomes true when the profile check or the auto-login request fails with
     * SocketTimeoutException.
     */
    private val timeoutState = MutableLiveData<Boolean>()
    var timeoutLiveData: LiveData<Boolean> = timeoutState

    /**
     * Only the two host values count as host; every other identity, user types included, stores
     * false.
     */
    open fun applyIdentity(identity: Int) {
        val isHost = identity == IdentityType.WEIMAI_HOST.value ||
                identity == IdentityType.IVP_HOST.value
        userInMemoryDatasource.updateIdentity(isHost)
        // Sticky, as MainActivity subscribes to it: the login screens ask before the main page exists.
        EventBus.getDefault().postSticky(OnGetIdentityEvent(identity))
    }

    /**
     * JvmOverloads gives Java callers overloads that leave openId and loginToken at their empty
     * defaults.
     */
    @JvmOverloads
    fun reqLoginByAccount(
        account: String,
        pwd: String,
        openId: String = "",
        loginToken: String = ""
    ) {
        val requestData = ApiRequests.buildLoginRequest(account, pwd, loginToken)

        ApiClient.getInstance().request(
            ProtocolApi.requestObject(requestData, 1002)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onResultError(e: ApiException?) {
                super.onResultError(e)
                if (e?.code == 10032) {
                    AccountStore.clearLoginToken(account)
                    accountErrorState.value = true
                }
            }

            // applyWeiMaiAuth runs before the code check, so the auth flag follows the reply even
            // when the login fails.
            override fun onNext(json: JSONObject) {
                val code = json.optInt("code")
                applyWeiMaiAuth(json)
                if (200 == code) {
                    // Must be read before saveLoginUser overwrites the stored uid; stored uid 5
                    // and reply uid 7 give true, equal uids give false.
                    val accountChanged = UserSessionStore.getUid2() != json.optInt("uid")
                    UserSessionStore.saveLoginUser(json, account, pwd, openId, 1)
                    saveLoginInfo(json, account, pwd, openId)
                    AppSettings.onAccountChanged(accountChanged)
                    requestCheckInfoCompleted({
                        ActivityNavigator.openMain()
                        postLoginSuccessEvent()
                    })
                } else {
                    // A non-200 reply is turned into an ApiException and handed to the base
                    // observer's error handling.
                    val message = json.optString("message")
                    super.onError(ApiException(code, message))
                }
            }
        })
    }

    /**
     * Unlike password login, the auth flag is applied only on code 200, and a failure is shown as
     * a toast with the server message.
     */
    fun reqLoginByCode(phoneNumber: String, code: String) {
        val requestData = ApiRequests.buildMobileCodeRequest(phoneNumber, code)
        ApiClient.getInstance().request(
            ProtocolApi.requestPlain(requestData, 2174)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(json: JSONObject) {
                val code = json.optInt("code")
                if (code == 200) {
                    applyWeiMaiAuth(json)
                    val accountChanged = UserSessionStore.getUid2() != json.optInt("uid")
                    UserSessionStore.saveLoginUser(json, phoneNumber, "", "", 3)
                    saveLoginInfo(json, phoneNumber, "", "")
                    AppSettings.onAccountChanged(accountChanged)
                    // New accounts skip the profile check: the UI gets an empty profile to fill in
                    // and the identity is set to a plain user.
                    if (json.optInt("isNewer") == 1) {
                        previousUserInfo.value = ConsumableEvent(PreviousUserInfo())
                        applyIdentity(IdentityType.WEIMAI_USER.value)
                    } else {
                        requestCheckInfoCompleted({
                            ActivityNavigator.openMain()
                            postLoginSuccessEvent()
                        })
                    }
                } else {
                    val errorMsg = json.optString("message")
                    ToastUtils.show(errorMsg)
                }
            }
        })
    }

    fun oneKeyLogin(token: String) {
        val requestData = ApiRequests.buildTokenAppRequest(token, "YOUR_APP_ID")
        ApiClient.getInstance().request(
            MainApi.sendProtocol(requestData, 2409)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<OneKeyLoginResponse>() {
            // A registered number goes to code login with the returned check code; otherwise the
            // number is registered with an empty password, which ends in the profile-completion
            // event.
            override fun onNext(response: OneKeyLoginResponse) {
                if (response.hasReg == 1) {
                    reqLoginByCode(response.mobile, response.checkCode)
                } else {
                    loginByPhonePassword(response.mobile, "", response.checkCode)
                }
            }

            // Also raises errorState, declared at the end of the class, for the UI.
            override fun onResultError(ex: ApiException) {
                super.onResultError(ex)
                errorState.value = true
            }
        })
    }

    /**
     * 注册账号并登录
     */
    fun loginByPhonePassword(phoneNumber: String, password: String, code: String) {
        // Registers the account with the client info and logs straight in with the returned
        // session.
        val requestData = ApiRequests.buildRegisterRequest(
            phoneNumber, password, ClientInfo.get(), code
        )
        ApiClient.getInstance().request(
            ProtocolApi.requestObject(requestData, 2173)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onResultError(e: ApiException?) {
                // Code 500 is reported through errorMessage instead of the default error path.
                if (e!!.code != 500) {
                    super.onResultError(e)
                } else {
                    errorMessage.value = e.message
                }
            }

            // The reply is not checked for a code here; the account is stored with the phone flag
            // set to true, without the PhoneValidator check that saveLoginInfo does.
            override fun onNext(result: JSONObject) {
                applyWeiMaiAuth(result)
                val accountChanged = UserSessionStore.getUid2() != result.optInt("uid")
                UserSessionStore.saveLoginUser(result, phoneNumber, password, "", 3)
                AccountStore.saveAccount(result, phoneNumber, password, true, "")
                AppSettings.onAccountChanged(accountChanged)
                previousUserInfo.value = ConsumableEvent(PreviousUserInfo())
                applyIdentity(IdentityType.WEIMAI_USER.value)
            }
        })
    }

    /**
     * Uses the retrying request variant; only success is signalled, through toastState.
     */
    fun verifyAccount(type: Int, account: String) {
        val requestData =
            ApiRequests.buildCodeVerifyRequest(type, account, "", "")
        ApiClient.getInstance().request(
            ProtocolApi.requestRetry(requestData, 2307)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<Any>() {
            override fun onNext(response: Any) {
                toastState.value = ConsumableEvent(true)
            }
        })
    }

    fun requestCheckInfoCompleted(
        onInfoCompleted: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // The profile query sends an empty body.
        val requestData = HashMap<String, Any>()
        ServiceFactory.getAudioService()
            .getGenderAge(ServiceFactory.createRequestBody(requestData))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<PreviousUserInfo>() {
                override fun onNext(userInfo: PreviousUserInfo) {
                    // The identity comes from the fetched userType before the completeness check,
                    // so it is applied on both branches.
                    applyIdentity(userInfo.userType)
                    // With basic info present, the avatar is copied into both stores before the
                    // caller's completion action runs; otherwise the profile is emitted for the UI
                    // to complete.
                    if (SexSettingLauncher.hasBasicInfo(userInfo)) {
                        UserSessionStore.updateAvatarUrl(userInfo.avatar)
                        AccountStore.updateAvatar(
                            UserSessionStore.getUid2(),
                            userInfo.avatar
                        )
                        onInfoCompleted.invoke()
                    } else {
                        previousUserInfo.value = ConsumableEvent(userInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A timeout only sets timeoutState; onFailed runs for every other error, if
                    // one was given.
                    if (e is SocketTimeoutException) {
                        timeoutState.value = true
                    } else {
                        onFailed?.invoke()
                    }
                }
            })
    }

    /**
     * Stores the account with a flag telling whether the account text is a phone number.
     */
    private fun saveLoginInfo(json: JSONObject, account: String, pwd: String, openId: String) {
        val isPhoneNumber = PhoneValidator.isPhoneNumber(account)
        AccountStore.saveAccount(json, account, pwd, isPhoneNumber, openId)
    }

    fun applyWeiMaiAuth(json: JSONObject?) {
        // A null reply or a missing key gives false, since the null-safe comparison with 1 fails.
        flavorChannelAuthController.isConnected = json?.optInt("authWeiMaiMJ") == 1
    }

    fun autoLogin(accountInfo: AccountInfo) {
        // The stored password bytes are decrypted and read as UTF-8 before being sent again.
        val pwd = decryptPassword(accountInfo.password)
        val requestData = ApiRequests.buildLoginRequest(
            accountInfo.account, pwd, accountInfo.loginToken
        )

        ApiClient.getInstance().request(
            ProtocolApi.requestObject(requestData, 1002)
                .doOnSubscribe {
                    loading.value = true
                }
                .doFinally {
                    loading.value = false
                }
        ).subscribe(object : ApiObserver<JSONObject>() {
            // Both error hooks reset autoLoginLoading to false so the UI can leave the waiting
            // state.
            override fun onError(e: Throwable) {
                super.onError(e)
                autoLoginLoading.value = false
                if (e is SocketTimeoutException) {
                    timeoutState.value = true
                }
            }

            override fun onResultError(e: ApiException?) {
                super.onResultError(e)
                autoLoginLoading.value = false
                if (e?.code == 10032) {
                    AccountStore.clearLoginToken(accountInfo.account)
                    accountErrorState.value = true
                }
            }

            override fun onNext(json: JSONObject) {
                val code = json.optInt("code")
                applyWeiMaiAuth(json)

                if (200 == code) {
                    UserSessionStore.saveLoginUser(json, accountInfo.account, pwd, accountInfo.openId, 1)
                    // The stored account is being reused, so the uid is reported as unchanged.
                    AppSettings.onAccountChanged(false)
                    // autoLoginLoading turns true only when the profile is complete; an incomplete
                    // profile emits previousUserInfo and leaves the flag as it was.
                    requestCheckInfoCompleted({
                        autoLoginLoading.value = true
                    })
                } else {
                    val message = json.optString("message")
                    super.onError(ApiException(code, message))
                    // A rejected auto-login wipes the session and removes the stored account, so
                    // it is not tried again.
                    UserSessionStore.clearAll()
                    AccountStore.removeAccountByUserId(accountInfo.userId)
                    autoLoginLoading.value = false
                }
            }
        })
    }

    fun postLoginSuccessEvent() {
        // Posted sticky so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(LoginSuccessEvent())
    }

    fun decryptPassword(pwd: ByteArray): String {
        return String(PasswordCipher.decrypt(pwd), Charsets.UTF_8)
    }

    /**
     * Returns true at most once per day per uid, and only for a logged-in user with no stored
     * mobile number; it then records today's yyyyMMdd string, so later calls that day return
     * false.
     */
    fun isFirstLoginToday(): Boolean {
        val calendar = Calendar.getInstance()
        val todayDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            .format(calendar.time)
        val uid = UserSessionStore.getUid2()
        val lastLoginDay = PreferenceStore.getDefault().getString("${uid}_LastLogin")
        if (uid > 0 && TextUtils.isEmpty(UserSessionStore.getMobileNo2()) && todayDate != lastLoginDay) {
            PreferenceStore.getDefault().putString("${uid}_LastLogin", todayDate)
            return true
        }
        return false
    }

    /**
     * Set to true only by oneKeyLogin when the token exchange returns a result error.
     */
    val errorState = MutableLiveData<Boolean>()
}

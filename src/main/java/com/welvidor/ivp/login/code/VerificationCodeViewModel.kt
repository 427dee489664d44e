/*
 * Sends a password reset for a phone number with a verification code and new password, holding the
 * inherited loading flag true while the request runs. On success it posts a one-shot event to
 * modifyResultLiveData, shows a toast and stores the new password in UserSessionStore, then passes
 * it to saveLoginState. Error code 10021 posts a one-shot event to captchaResult, and other errors
 * go to ApiObserver's default handling.
 */
package com.welvidor.ivp.login.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ProtocolApi
import app.auth.NetworkState
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.http.ApiException
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common.AccountStore
import app.common2.ConsumableEvent
import javax.inject.Inject
import network.ApiClient
import observer.ApiObserver
import app.request.ApiRequests
import app.im.UserSessionStore
import app.util.ToastUtils

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(
    userInMemoryDatasource: UserInMemoryDatasource,
    flavorChannelAuthController: NetworkState,
) : BaseLoginViewModel(userInMemoryDatasource, flavorChannelAuthController) {

    /**
     * Set only by onResultError when the code is 10021; ConsumableEvent lets an observer act on
     * each result once.
     */
    var captchaResult = MutableLiveData<ConsumableEvent<Boolean>>()

    private val modifyResult = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Read-only view of modifyResult, so only this class can post reset results.
     */
    val modifyResultLiveData: LiveData<ConsumableEvent<Boolean>> = modifyResult

    fun resetPassword(phoneNumber: String, password: String, code: String) {
        val params = ApiRequests.buildResetPasswordRequest(phoneNumber, password, code)
        // doOnSubscribe sets loading before the request starts, and doFinally clears it on
        // success, error or disposal, so the indicator cannot stay on after a failure.
        ApiClient.getInstance().request(
            ProtocolApi.requestRetry(params, 2402)
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
        ).subscribe(object : ApiObserver<Any>() {
            override fun onNext(response: Any) {
                modifyResult.value = ConsumableEvent(true)
                ToastUtils.show(R.string.imi_toast_modify_psw_success)
                UserSessionStore.updatePassword(password)
                saveLoginState(phoneNumber, password)
            }

            override fun onResultError(ex: ApiException) {
                // 10021: the verification code has to be requested again
                if (ex.code == 10021) {
                    captchaResult.value = ConsumableEvent(true)
                } else {
                    super.onResultError(ex)
                }
            }
        })
    }

    /**
     * The saved account of the logged-in user keeps the new password, when the reset phone is
     * that user's.
     */
    private fun saveLoginState(phoneNumber: String, password: String) {
        // If the phone differs from the session's number, AccountStore is left unchanged.
        if (UserSessionStore.getMobileNo2() == phoneNumber) {
            AccountStore.updatePassword(UserSessionStore.getUid2(), password)
        }
    }
}

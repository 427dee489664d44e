/*
 * Performs the server-side login for the third-party flows. loginByWechatCode sends the WeChat
 * code in a retrying request, builds a third-party login request from the returned openId and
 * nickname with type "3", and passes it to loginByThirdParty; it then posts true to loadingState.
 * loginByThirdParty sends the request map. On a code-200 reply it saves the session and account,
 * reports whether the uid changed, and gives requestCheckInfoCompleted a callback that opens the
 * main screen and posts the login-success event. Both requests set the inherited loading LiveData
 * on subscribe and clear it on finish.
 */
package com.welvidor.ivp.login.login

import android.text.TextUtils
import app.api.ProtocolApi
import app.auth.AppSettings
import app.auth.NetworkState
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.login.BaseLoginViewModel
import app.common.AccountStore
import app.common.ActivityNavigator
import dagger.hilt.android.lifecycle.HiltViewModel
import app.im.UserSessionStore
import javax.inject.Inject
import network.ApiClient
import observer.ApiObserver
import org.json.JSONObject
import app.request.ApiRequests
import app.util.Logger

@HiltViewModel
open class ThirdPartyViewModel @Inject constructor(
    userInMemoryDatasource: UserInMemoryDatasource,
    flavorChannelAuthController: NetworkState,
) : BaseLoginViewModel(userInMemoryDatasource, flavorChannelAuthController) {

    /**
     * Posted true after a WeChat code exchange returns, and the activity reads it to mark the
     * login type as WeChat; nothing here posts false.
     */
    val loadingState = MutableLiveData<Boolean>()

    fun loginByThirdParty(openId: String, map: HashMap<String, Any>) {
        // doOnSubscribe and doFinally bracket the request, so loading is true while it runs and
        // false after success, error or dispose.
        ApiClient.getInstance().request(
            ProtocolApi.requestObject(map, 1040)
                .doOnSubscribe { setLoadingOnStart() }
                .doFinally { setLoadingOnFinish() }
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(json: JSONObject) {
                val response = json.toString()
                // Called on every reply, before the code check.
                applyWeiMaiAuth(json)
                if (!TextUtils.isEmpty(response)) {
                    // Only code 200 goes on; this method does nothing further for any other code.
                    if (200 == json.optInt("code")) {
                        // Worked out before the session is saved, so it compares the stored uid
                        // with the reply's; for example, stored 5 and reply 7 gives true, which is
                        // then passed to onAccountChanged.
                        val changed = UserSessionStore.getUid2() != json.optInt("uid")
                        UserSessionStore.saveLoginUser(json, "", "", openId, 1)
                        AccountStore
                            .saveAccount(json, "", "", false, openId)
                        AppSettings.onAccountChanged(changed)
                        requestCheckInfoCompleted({
                            ActivityNavigator.openMain()
                            postLoginSuccessEvent()
                        })
                    }
                }
            }
        })
    }

    fun loginByWechatCode(code: String?) {
        // code may be null and is passed on as it is.
        val request = ApiRequests.getParamForWXUserInfoMap(code)
        ApiClient.getInstance().request(
            ProtocolApi.requestRetry(request, 2172)
                .doOnSubscribe { setLoadingOnWechatStart() }
                .doFinally { setLoadingOnWechatFinish() }
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(data: JSONObject) {
                Logger.info(data.toString())
                // optString gives "" when the key is missing, so a reply without openId still goes
                // on with an empty openid.
                val openId: String = data.optString("openId")
                // The token is empty and the expiry is "0" because this path has no QQ token; "3"
                // matches TYPE_WECHAT.
                val param = ApiRequests.buildThirdLoginRequest(
                    "",
                    openId,
                    "0",
                    data.optString("nickname"),
                    "3"
                )
                loginByThirdParty(openId, param)
                // Posted as soon as loginByThirdParty has started its asynchronous request, not
                // after it completes.
                loadingState.postValue(true)
            }
        })
    }

    private fun setLoadingOnStart() {
        loading.postValue(true)
    }

    private fun setLoadingOnFinish() {
        loading.postValue(false)
    }

    /**
     * Same as setLoadingOnStart; both flows drive the one inherited loading LiveData.
     */
    private fun setLoadingOnWechatStart() {
        loading.postValue(true)
    }

    private fun setLoadingOnWechatFinish() {
        loading.postValue(false)
    }
}

/*
 * Base activity that runs the QQ and WeChat login flows and hands their results to
 * ThirdPartyViewModel. For QQ, loginWithQq shows loading and calls Tencent login with
 * AuthListener. The result comes back through onActivityResult; AuthListener stores the token,
 * openid and expiry in _parames and sets them on mTencent, and then fetchQqUserInfo asks for the
 * profile. UserInfoListener then sends the nickname and those values to loginByThirdParty. For
 * WeChat, startWechatLogin sends a SendAuth request and raises _isFromWeiXing, and on return
 * onResume passes AppSettings.cacheDir to loginByWechatCode when it is non-null.
 */
package com.welvidor.ivp.login.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import app.auth.AppConstants
import app.auth.AppSettings
import app.login.ThirdPartLoginSupportActivityBase
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import app.request.ApiRequests
import app.util.Logger
import app.util.ToastUtils

/**
 * 支持第三方登录的Activity，封装微信、QQ登录的处理。
 */
@AndroidEntryPoint
abstract class ThirdPartLoginSupportActivity : ThirdPartLoginSupportActivityBase() {
    /**
     * Kept so onDestroy can detach it; it is set only after sendReq succeeds in reaching that
     * point.
     */
    private var _wxApi: IWXAPI? = null
    /**
     * Set by startQqLogin after login() is called; AuthListener creates an instance if it is still
     * null.
     */
    private var mTencent: Tencent? = null
    private var _authListener: IUiListener = AuthListener()
    /**
     * Slots 0 to 3 hold the QQ access token, openid, expires_in and nickname, filled in that order
     * across the callbacks; no other slot is written in this class.
     */
    private val _parames: Array<String?> = arrayOfNulls(7)
    /**
     * Starts as TYPE_QQ ("1") and becomes TYPE_WECHAT ("3") when loadingState posts true.
     */
    private var _loginType = TYPE_QQ

    /**
     * Raised when the WeChat request is sent, so the next onResume reads the code; it is cleared
     * on that resume or when registration fails.
     */
    private var _isFromWeiXing = false
    val viewModel: ThirdPartyViewModel by viewModels()
    fun getLoginType(): String {
        return _loginType
    }

    fun setLoginType(loginType: String) {
        _loginType = loginType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loginByWechatCode posts true here once the code exchange returns, which marks the login
        // type as WeChat.
        viewModel.loadingState.observe(this) { loadingState ->
            loadingState.let { onLoginStateChanged(it) }
        }
    }

    override fun onDestroy() {
        _wxApi?.detach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 从微信授权页返回
        if (_isFromWeiXing) {
            // startWechatLogin clears cacheDir before each request, so a null here means no code
            // arrived and only the spinner is hidden.
            if (AppSettings.cacheDir != null) {
                viewModel.loginByWechatCode(AppSettings.cacheDir)
            } else {
                hideLoading()
            }
            _isFromWeiXing = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug(TAG, "-->onActivityResult $requestCode resultCode=$resultCode")
        // Hidden first so the spinner from loginWithQq stops on every result, including a cancel.
        hideLoading()
        // QQ SDK 回调
        if (requestCode == 10102 || requestCode == 11101) {
            // Routes the QQ result into _authListener, which then receives onComplete, onCancel or
            // onError.
            Tencent.onActivityResultData(requestCode, resultCode, data, _authListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startQqLogin() {
        Logger.debug(TAG, "qqLogin")

        // A new instance is made on each attempt, and any still-valid session is logged out so
        // that login starts without a session.
        val tencent = Tencent.createInstance(AppConstants.getAppId(), applicationContext)
        if (tencent.isSessionValid) {
            tencent.logout(this)
        }
        // "all" is the requested scope; the answer comes back through onActivityResult to
        // _authListener.
        tencent.login(this, "all", _authListener)
        mTencent = tencent
    }

    fun startWechatLogin() {
        val app_id = AppConstants.getWxAppId()
        Logger.debug("weixin", "appid: $app_id")
        _isFromWeiXing = true
        // Cleared so onResume cannot pick up a code left from an earlier attempt.
        AppSettings.cacheDir = null

        // 通过WXAPIFactory工厂，获取IWXApI的示例
        val wxApi = WXAPIFactory.createWXAPI(this, app_id, true)
        val isAppRegister = wxApi.registerApp(app_id)
        // A false result is treated as WeChat missing or too old: the user sees a toast, loading
        // is hidden, the flag is reset and no request is sent.
        if (isAppRegister == false) {
            ToastUtils.show("您没有安装微信或微信版本过低")
            hideLoading()
            _isFromWeiXing = false
            return
        }

        val req = SendAuth.Req()
        // snsapi_userinfo asks for user-info access, and WeChat echoes state back in its response.
        req.scope = "snsapi_userinfo"
        req.state = "carjob_wx_login"
        Logger.debug("weixin", "req:$req")
        wxApi.sendReq(req)
        _wxApi = wxApi
    }

    fun loginWithWechat() {
        showLoading()
        startWechatLogin()
    }

    fun loginWithQq() {
        showLoading()
        startQqLogin()
    }

    /**
     * Default handling for Tencent callbacks: completion casts the response to JSONObject and
     * passes it to onJsonResponse, cancel and error only hide loading, and warnings are ignored.
     */
    open inner class BaseUiListener : IUiListener {
        override fun onWarning(code: Int) {
        }

        open fun onJsonResponse(response: JSONObject) {
        }

        override fun onCancel() {
            hideLoading()
        }

        override fun onComplete(response: Any) {
            onJsonResponse(response as JSONObject)
        }

        override fun onError(e: UiError) {
            Logger.debug("code: " + e.errorCode + " , msg: " + e.errorMessage + ", detail: " + e.errorDetail)
            hideLoading()
        }
    }

    internal inner class AuthListener : BaseUiListener() {
        override fun onJsonResponse(response: JSONObject) {
            Logger.debug("doComplete")
            try {
                // getString throws when a key is missing; the catch below returns, so
                // fetchQqUserInfo does not run.
                _parames[0] = response.getString("access_token")
                _parames[1] = response.getString("openid")
                _parames[2] = response.getString("expires_in")
                // The token is applied only when all three values are non-empty; otherwise
                // fetchQqUserInfo still runs but proceeds only if mTencent already has a valid
                // session.
                if (!TextUtils.isEmpty(_parames[0]) && !TextUtils.isEmpty(_parames[1])
                    && !TextUtils.isEmpty(_parames[2])
                ) {
                    if (mTencent == null) {
                        mTencent = Tencent.createInstance(AppConstants.getAppId(), applicationContext)
                    }

                    mTencent?.let {
                        it.setAccessToken(_parames[0], _parames[2])
                        it.openId = _parames[1]
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            fetchQqUserInfo()
        } // onJsonResponse
    } // AuthListener

    internal inner class UserInfoListener : BaseUiListener() {
        /**
         * Overrides onComplete directly, so the inherited onJsonResponse path is skipped, and a
         * response without nickname does nothing.
         */
        override fun onComplete(response: Any) {
            Logger.debug("doComplete:$response")
            val userInfo = response as JSONObject
            if (userInfo.has("nickname")) {
                try {
                    _parames[3] = userInfo.getString("nickname")
                    // The token, openid and expiry from AuthListener are combined with the
                    // nickname and type "1", matching TYPE_QQ; a null openid becomes "" for the
                    // openId argument.
                    val param = ApiRequests.buildThirdLoginRequest(
                        _parames[0], _parames[1], _parames[2], _parames[3], "1",
                    )
                    viewModel.loginByThirdParty(_parames[1] ?: "", param)
                    _loginType = TYPE_QQ
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    } // UserInfoListener

    /**
     * The profile is requested only when mTencent exists and its session is valid; otherwise the
     * QQ flow stops here without feedback.
     */
    fun fetchQqUserInfo() {
        Logger.info("start get qq user info...")
        val uiListener = UserInfoListener()
        Logger.info("Tencent instance: $mTencent, sessionValid: ${mTencent?.isSessionValid}")
        mTencent?.let {
            if (it.isSessionValid) {
                val userInfo = UserInfo(this, it.qqToken)
                userInfo.getUserInfo(uiListener)
            }
        }
    }

    private fun onLoginStateChanged(state: Boolean) {
        // Only true switches the type to WeChat; false leaves it unchanged.
        if (state) {
            _loginType = TYPE_WECHAT
        }
    }

    companion object {
        private const val TAG = "ThirdPartLoginSupportActivity"
        private const val TYPE_QQ = "1"
        private const val TYPE_WECHAT = "3"
    }
}

/*
 * Runs the startup chain of a splash screen and hands the last steps to subclasses through init,
 * navigateToMain and handleDeepLink. A launch intent that carries a scheme URI or an "actUrl"
 * extra can finish the activity at once. Otherwise the chain goes: privacy and permission dialogs,
 * then a device identifier stored under "imei" (the IMEI, an OAID with a 2-second timeout, or a
 * generated GUID), then a user check that leads to init or to a one-key-login prefetch. The
 * idFetchDone flag and the main-thread handler keep the OAID callbacks and the timeout from both
 * continuing the flow. The paused flag makes dialogs wait until the screen is resumed.
 */
package app.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.api.ProtocolApi
import app.common.ActivityNavigator
import app.common.AppConstants
import app.common.DeviceUtils
import app.common.OaidHelper
import app.common.SessionChecker
import app.im.UserSessionStore
import app.request.ApiRequests
import app.util.Logger
import app.util.PreferenceStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import com.welvidor.appupdate.dialog.AppUpdateDialogFragment
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.IvpSplashActivity
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.push.ReportPushIdEvent
import com.trello.rxlifecycle3.android.ActivityEvent
import dialog.PhonePermissionDialog
import dialog.PrivacyPolicyDialog
import dialog.UserAgreementDialog
import java.net.SocketTimeoutException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import login.PrivacyUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import network.ApiClient
import notification2.getAndroidIdHash
import notification2.getDeviceId
import observer.ApiObserver
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.disposables.CompositeDisposable
import statusbar.StatusBarUtils

/**
 * Activity for load splash screen.
 */
abstract class BaseSplashActivity : BaseActivity() {
    /**
     * Set from "is_update" in the version response and read by showUpdateDialog. A value of 1
     * makes the update forced, 0 leads to navigateToMain when the dialog closes, and any other
     * value finishes the activity.
     */
    var updateType = 0

    @JvmField
    var roomId: String? = null

    @JvmField
    var webTitle: String? = null

    @JvmField
    var actUrl: String? = null

    /**
     * Set by fallbackToGuid and saveImeiAndProceed. The OAID callbacks and onMsaTimeout check it
     * first, so only the first of them to arrive moves the flow on.
     */
    private var idFetchDone: Boolean = false

    private lateinit var rxPermissions: RxPermissions

    /**
     * True between onPause and onResume. The dialog methods check it and run themselves again once
     * the lifecycle reaches RESUMED.
     */
    protected var paused = false

    /**
     * Read once when the activity is built. A uid of 0 or less counts as not logged in, both in
     * onUserChecked and for request payloads.
     */
    @JvmField
    protected val user: User = UserSessionStore.getCurrentUser()
    @JvmField
    protected val subscriptions = CompositeDisposable()

    /**
     * Holds the OAID that was received, or a newly generated GUID. It stays empty when a stored
     * "imei" already existed, and checkAppVersion sends it as it stands.
     */
    var oaid: String = ""

    /**
     * Carries only the MSA timeout. It is cleared once an identifier is settled and again in
     * onStop.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Setting true here reaches the observer only while the activity is at least STARTED, and the
     * observer then asks for the phone permission.
     */
    private val permissionTrigger = MutableLiveData<Boolean>()

    abstract fun init()

    abstract fun navigateToMain()

    abstract fun handleDeepLink()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the launch intent was handled, the activity has already finished. The permission
        // helper and the observer are then never set up, which is why obtainRxPermissions creates
        // the helper lazily.
        if (handleLaunchIntent()) {
            return
        }

        rxPermissions = RxPermissions(this)

        observeTriggers()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStop() {
        super.onStop()
        // Drops the live permission request and any pending MSA timeout. If the activity stops
        // while an OAID is being fetched, only the OAID callbacks can then continue the flow.
        subscriptions.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Picks the identifier source. When IMEI is not allowed it uses an OAID, with phone permission
     * it reads the IMEI, and otherwise it falls back to a GUID. Every path ends in checkUserOnUi.
     */
    protected fun startLoginFlow() {
        showLoading()

        if (!DeviceUtils.isImeiAllowed()) {
            fetchOaid()
            return
        }

        if (PrivacyUtils.hasPhonePermission(context)) {
            readImeiAndProceed()
        } else {
            fallbackToGuid()
        }
    }

    /**
     * Observe for permission requested.
     */
    private fun observeTriggers() {
        permissionTrigger.observe(this) { pass: Boolean -> if (pass) showPhonePermission() }
    }

    fun fetchConfig() {
        // Sends request type 1091 for the current uid, bound until DESTROY. A reply, or any error
        // except a timeout, continues into checkAgreementsThenProceed.
        ApiClient.getInstance().request(
            ProtocolApi.requestObject(ApiRequests.buildTypeVendorRequest(user.uid), 1091)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)),
        )
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is SocketTimeoutException) {
                        // 超时结束流程
                        finish()
                    } else {
                        // 网络异常也需要走后续流程
                        checkAgreementsThenProceed()
                    }
                }

                override fun onNext(result: JSONObject) {
                    // Stores the server's privacy status before the agreement check, which
                    // ensurePermissions later reads through PrivacyUtils.
                    applyPrivacyStatus(result.toString())
                    checkAgreementsThenProceed()
                }
            })
    }

    fun fetchOaid() {
        // With MSA disabled, no OAID is requested and no timeout is posted.
        if (DeviceUtils.isMsaDisabled()) {
            fallbackToGuid()
            return
        }

        OaidHelper(object : OaidHelper.Callback {
            override fun onSuccess(aaid: String, oaid: String) {
                Logger.info("MSA success")
                if (idFetchDone) return

                this@BaseSplashActivity.oaid = oaid
                // An empty or all-zero identifier counts as unavailable, so a GUID is used
                // instead.
                if (oaid.isEmpty() || isAllZeroOaid(oaid)) {
                    fallbackToGuid()
                } else {
                    saveImeiAndProceed(oaid)
                }
            }

            override fun onFail() {
                Logger.warn("MSA fail")
                if (idFetchDone) return
                fallbackToGuid()
            }
        })
            .fetch(context.applicationContext)

        // Posted after the fetch starts. If neither OAID callback arrives within 2000 ms, the GUID
        // fallback runs.
        handler.postDelayed({ this.onMsaTimeout() }, 2000L)
    }

    private fun onMsaTimeout() {
        Logger.warn("MSA timeout")
        if (!idFetchDone) {
            fallbackToGuid()
        }
    }

    /**
     * Keeps any "imei" already stored and generates a GUID only when it is empty, which is also
     * the only case where oaid changes. It then marks the fetch done, cancels the timeout and
     * moves on.
     */
    protected fun fallbackToGuid() {
        val imei = PreferenceStore.getInstance().getString("imei")
        Logger.info("imei: $imei")
        if (TextUtils.isEmpty(imei)) {
            val guid = DeviceUtils.generateGuid()
            Logger.info("imei(guid): $guid")
            oaid = guid
            PreferenceStore.getInstance().putString("imei", guid)
        }
        idFetchDone = true
        handler.removeCallbacksAndMessages(null)
        checkUserOnUi()
    }

    protected fun saveImeiAndProceed(imei: String?) {
        // Stores the OAID under the same "imei" key used for IMEI and GUID values.
        PreferenceStore.getInstance().putString("imei", imei)
        idFetchDone = true
        handler.removeCallbacksAndMessages(null)
        checkUserOnUi()
    }

    /**
     * ensure phone permission and privacy.
     */
    protected fun ensurePermissions() {
        // When IMEI is allowed or privacy is accepted, it goes through the permission request,
        // which calls startLoginFlow whatever the outcome. Otherwise it calls startLoginFlow
        // directly.
        if (DeviceUtils.isImeiAllowed() || PrivacyUtils.isPrivacyAccepted()) {
            permissionTrigger.setValue(true)
        } else {
            startLoginFlow()
        }
    }

    @SuppressLint("CheckResult")
    private fun showPhonePermission() {
        if (paused) {
            Logger.info("onPause, delay show phone permission fragment")
            // withResumed runs the block once RESUMED, and the recursive call checks paused again
            // before showing anything.
            lifecycleScope.launch { withResumed { showPhonePermission() } }
            return
        }

        runOnUiThread { requestPhonePermission() }
    }

    /**
     * Create the permission helper on first use.
     */
    fun obtainRxPermissions(): RxPermissions {
        if (!::rxPermissions.isInitialized) {
            rxPermissions = RxPermissions(this)
        }
        return rxPermissions
    }

    private fun requestPhonePermission() {
        Logger.info("request permission")
        // Disposed at STOP through both bindUntilEvent and subscriptions.clear in onStop.
        subscriptions.add(obtainRxPermissions().request(Manifest.permission.READ_PHONE_STATE)
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .subscribe { granted: Boolean -> onPhonePermissionResult(granted) })
    }

    private fun onPhonePermissionResult(granted: Boolean) {
        // The grant result is only logged. startLoginFlow checks the phone permission again
        // itself.
        Logger.info("READ_PHONE_STATE granted: $granted")
        startLoginFlow()
    }

    /**
     * Unlike the OAID path, it does not set idFetchDone or touch the handler. The IMEI is written
     * only if it is still allowed.
     */
    protected fun readImeiAndProceed() {
        if (DeviceUtils.isImeiAllowed()) {
            val imei = AppConstants.getImei()
            Logger.info("imei(imei): $imei")
            PreferenceStore.getInstance().putString("imei", imei)
        }
        checkUserOnUi()
    }

    /**
     * Show the privacy fragment.
     */
    private fun showPrivacyPolicy() {
        if (paused) {
            Logger.info("onPause, delay show privacy fragment")
            lifecycleScope.launch { withResumed { showPrivacyPolicy() } }
            return
        }

        // Agreeing stores "show_privacy", opens the permission dialog and then calls the
        // onAgreedExtra hook. Declining opens the exit confirmation.
        val fragment = PrivacyPolicyDialog()
        fragment.setListener(object : PrivacyPolicyDialog.Listener {
            override fun onAgree() {
                PreferenceStore.getInstance().putBoolean("show_privacy", true)
                showPermissionDialog()
                onAgreedExtra()
            }

            override fun onDecline() {
                showExitConfirmDialog()
            }
        })
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Called only after agreeing in the first privacy dialog, never from the exit confirmation.
     */
    protected open fun onAgreedExtra() {
    }

    /**
     * 显示退出确认弹窗
     */
    private fun showExitConfirmDialog() {
        // Agreeing here does the same as the privacy dialog but skips onAgreedExtra. Declining
        // closes the activity.
        val dialog = UserAgreementDialog()
        dialog.setListener(object : UserAgreementDialog.Listener {
            override fun onAgree() {
                PreferenceStore.getInstance().putBoolean("show_privacy", true)
                showPermissionDialog()
            }

            override fun onDecline() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showPermissionDialog() {
        val fragment = PhonePermissionDialog.newInstance()
        // Only an agree listener is set, so closing the dialog any other way leaves the flow where
        // it is.
        fragment.setOnAgreeListener {
            onPrivacyAgreed()
        }
        fragment.show(supportFragmentManager, null)
    }

    private fun onPrivacyAgreed() {
        // checkAgreementsThenProceed tests only whether this key exists, never its value.
        PreferenceStore.getInstance().putBoolean("agree_permission", true)
        ensurePermissions()
    }

    private fun isAllZeroOaid(oaid: String): Boolean {
        val oaidNormal = oaid.replace("-", "")
        return oaidNormal.equals(
            "00000000000000000000000000000000",
            ignoreCase = true,
        )
    }

    protected fun prepareOneKeyLogin() {
        if (PrivacyUtils.isOneKeyEnabled()) {
            // Code 1022 turns one-key login on and any other code turns it off. init runs after
            // the callback either way, or at once when one-key login is disabled.
            OneKeyLoginManager.getInstance().getPhoneInfo { i: Int, result: String? ->
                Logger.log("shanyan", "预取号code=" + i + "result=" + result)
                PrivacyUtils.setOneKeyEnabled(i == 1022)
                init()
            }
        } else {
            init()
        }
    }

    private fun applyPrivacyStatus(json: String?) {
        try {
            val obj = JSONObject(json)
            // A missing "code" throws JSONException, which is caught. A missing "privacyStatus"
            // counts as accepted. For example, {"code":"200","privacyStatus":0} marks privacy as
            // not accepted.
            if ("200" == obj.getString("code")) {
                PrivacyUtils.setPrivacyAccepted(obj.optInt("privacyStatus", 1) == 1)
            }
        } catch (e: JSONException) {
            Logger.log(TAG, "[notifyUserActivity] json exception!")
            e.printStackTrace()
        }
    }

    /**
     * check uid for one key login.
     */
    protected fun checkUserOnUi() {
        // Posts to the UI thread so that callers on any thread continue there.
        runOnUiThread { onUserChecked() }
    }

    private fun onUserChecked() {
        if (user.uid <= 0) {
            prepareOneKeyLogin()
        } else {
            init()
        }
    }

    /**
     * Checks the stored keys in order: the privacy dialog first, then the permission dialog, and
     * only when both keys exist does it start the login flow.
     */
    fun checkAgreementsThenProceed() {
        val shown = PreferenceStore.getInstance().contains("show_privacy")
        if (!shown) {
            showPrivacyPolicy()
            return
        }

        val agreed = PreferenceStore.getInstance().contains("agree_permission")
        if (!agreed) {
            showPermissionDialog()
            return
        }

        startLoginFlow()
    }

    fun startWeb() {
        Logger.log(TAG, "==> startWeb: $actUrl")
        val it = Intent(this, IvpWebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("actUrl", actUrl)
        bundle.putString("web_title", webTitle)
        it.putExtras(bundle)
        // FLAG_ACTIVITY_NEW_TASK makes the web screen start in its own task.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(it)
    }

    protected fun checkAppVersion() {
        // Request type 1009 also sends the Android ID hash, the oaid field and the device ID,
        // bound until DESTROY.
        val data = ApiRequests.buildVersionSyncRequest(user.uid, AppConstants.getChannel())
        data["androidId"] = getAndroidIdHash(context)
        data["oaid"] = this@BaseSplashActivity.oaid
        data["mac"] = getDeviceId(context)

        ApiClient.getInstance().request(
            ProtocolApi.requestObject(data, 1009)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)),
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onError(e: Throwable) {
                // An ApiException goes through onResultError to navigateToMain. Any other error
                // finishes the splash.
                if (e is ApiException) {
                    onResultError(e)
                } else {
                    super.onError(e)
                    finish()
                }
            }

            override fun onNext(t: JSONObject) {
                try {
                    // A "success" message stores is_update and shows the update dialog. Any other
                    // message falls through to navigateToMain.
                    if (t.getString("message") == "success") {
                        // 新版本的版本号
                        val newVer = t.getString("show_version")
                        // 版本信息
                        val infoVer = t.getString("version_message")
                        // 新版本下载地址
                        val apkUrl = t.getString("file_path")
                        // 0 不用强制更新 1强制更新
                        updateType = t.getInt("is_update")
                        showUpdateDialog(newVer, infoVer, apkUrl)
                        return
                    }
                } catch (e: JSONException) {
                    finish()
                    e.printStackTrace()
                }
                navigateToMain()
            }

            override fun onResultError(ex: ApiException) {
                navigateToMain()
            }
        })
    }

    /**
     * Show app update dialog.
     *
     * @param version  new version name.
     * @param content  update help content.
     * @param url      url for download apk.
     */
    private fun showUpdateDialog(version: String, content: String, url: String) {
        // The fourth argument is true only when updateType is 1. Setting the dialog not cancelable
        // makes its listener the only way onward.
        val dialog = AppUpdateDialogFragment.newInstance(version, content, url, updateType == 1)
        dialog.setCancelable(false)
        dialog.setListener {
            if (updateType == 0) {
                navigateToMain()
            } else {
                finish()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    override fun initStatusBar() {
        unLightStatusBar()
        StatusBarUtils.setStatusBar(this, true)
    }

    /**
     * Handle intent to start target screen.
     */
    private fun handleLaunchIntent(): Boolean {
        // Returns true only after it has finished the activity. A false result lets onCreate go on
        // with the normal splash chain.
        val intentScheme = intent.scheme
        // 解析Scheme部分
        if (intentScheme != null) {
            Logger.log(TAG, "scheme:$intentScheme")
            val uri = intent.data
            // A scheme with no data URI falls back to the normal chain.
            if (uri == null) return false
            Logger.log(TAG, "uri:$uri")
            roomId = uri.getQueryParameter("room_id")
            val actUrl = uri.getQueryParameter("url")
            val pushId = uri.getQueryParameter("pushId")

            // The sticky push event is posted even when the session is not valid. In that case the
            // code goes on to the URL and session checks below.
            if (!TextUtils.isEmpty(pushId)) {
                // 将推送的messageId上传
                val event = ReportPushIdEvent(pushId)
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(event)

                val isLoginned = SessionChecker.isSessionValid()
                if (isLoginned) {
                    handleDeepLink()
                    finish()
                    return true
                }
            }

            // A URL always opens the web view and finishes, with the last argument true when the
            // session is not valid. For example, ?url=x&title=y without a session opens x with the
            // flag set.
            if (!TextUtils.isEmpty(actUrl)) {
                this.actUrl = actUrl
                this.webTitle = uri.getQueryParameter("title")
                val isLoginned = SessionChecker.isSessionValid()
                ActivityNavigator.openIvpWebView(context, this.actUrl, webTitle, !isLoginned)
                finish()
                return true
            }

            val loginned = SessionChecker.isSessionValid()
            if (loginned) {
                handleDeepLink()
                finish()
                return true
            }
        } else {
            // 启动页跳转
            val bundle = intent.extras
            // Only extras that contain "actUrl" take this path, and it exits early only with a
            // valid session.
            if (bundle != null && bundle.containsKey("actUrl")) {
                roomId = null
                actUrl = bundle.getString("actUrl")
                webTitle = bundle.getString("web_title")
                val isLoginned = SessionChecker.isSessionValid()
                if (isLoginned) {
                    startWeb()
                    finish()
                    return true
                }
            }
        }

        return false
    }

    companion object {
        const val TAG = "BaseSplashActivity"

        @JvmStatic
        fun startSplash(context: Context, actUrl: String?, webTitle: String?, intent: Intent?) {
            if (intent != null) {
                intent.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle()
                bundle.putString("actUrl", actUrl)
                bundle.putString("web_title", webTitle)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                val it = Intent()
                it.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle()
                bundle.putString("actUrl", actUrl)
                bundle.putString("web_title", webTitle)
                it.putExtras(bundle)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(it)
            }
        }
    }
}

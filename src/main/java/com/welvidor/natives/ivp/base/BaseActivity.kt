/*
 * Base activity that subclasses extend. onCreate runs a fixed sequence: the pre-create hook, the
 * super call, registration, optional EventBus registration, content view setup and status bar
 * styling. Runtime permissions are requested through RxPermissions, and each subscription is kept
 * in a field so onDestroy can dispose it. Recharge support is opt-in: rechargeViewModel stays null
 * until setupRechargeFunctions runs, and that method's observers route WeChat and Alipay pay
 * events into the matching SDK.
 */
package com.welvidor.natives.ivp.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.welvidor.ivp.core.R
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.RomUtils
import app.auth.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statusbar.StatusBarUtils
import ui.CoreActivity
import app.util.ActivityChecker
import app.util.Logger
import app.util.OppoAudioUtils
import app.util.ToastUtils

abstract class BaseActivity : CoreActivity() {

    /**
     * Assigned in onCreate. Reading it earlier, for example from beforeOnCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Each of these fields holds only the latest subscription from its matching check method. A
     * repeated call overwrites the field, so onDestroy disposes only the most recent subscription
     * of each kind.
     */
    private var recordPermissionDisposable: io.reactivex.disposables.Disposable? = null
    private var cameraPermissionDisposable: io.reactivex.disposables.Disposable? = null
    private var storagePermissionDisposable: io.reactivex.disposables.Disposable? = null
    private var permissionDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Defaults to true, so onCreate applies light mode and a white status bar unless
     * unLightStatusBar was called before that check, from beforeOnCreate or initStatusBar.
     */
    private var statusBarLightMode = true
    private var aliPayTask: PayTask? = null
    var rechargeViewModel: RechargeViewModel? = null
    private var wxApi: IWXAPI? = null
    /**
     * Set from the return value of sendReq for the latest WeChat pay request. It becomes false
     * when sendReq returns false or when wxApi is null.
     */
    var needCheckWxPayResult = false

    /**
     * Prepare params before calling super.onCreate()
     */
    open fun beforeOnCreate() {}

    /**
     *
     * If layout id is not zero, it will be set to Activity's content view, otherwise will use
     * [setContentViewByDataBinding].
     */
    open val layoutId: Int
        get() = 0

    /**
     * beforeOnCreate runs before super.onCreate so subclasses can prepare state first.
     * statusBarLightMode is read only after initStatusBar, so calling unLightStatusBar inside
     * initStatusBar still skips the default styling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        ActivityChecker.getInstance().register(this)
        context = this
        // The isRegistered check keeps EventBus from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (useEventBus() && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
        if (layoutId != 0) {
            setContentView(layoutId)
        } else {
            setContentViewByDataBinding()
        }
        initStatusBar()
        if (statusBarLightMode) {
            StatusBarUtils.setLightMode(this)
            StatusBarUtils.setStatusBarColor(this, Color.WHITE)
        }
    }

    open fun useEventBus(): Boolean = false

    /**
     * Init status bar; call [unLightStatusBar] to skip the default light mode.
     */
    open fun initStatusBar() {

    }

    open fun unLightStatusBar() {
        statusBarLightMode = false
    }

    /**
     * Init content view by DataBinding
     */
    open fun setContentViewByDataBinding() {

    }

    /**
     * Teardown releases the WeChat API and unregisters from ActivityChecker and EventBus. It also
     * disposes the pending permission subscriptions so their callbacks cannot run against this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (wxApi != null) {
            wxApi!!.detach()
        }
        ActivityChecker.getInstance().unregister(this)

        if (useEventBus() && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }

        if (recordPermissionDisposable != null) {
            recordPermissionDisposable!!.dispose()
        }

        if (cameraPermissionDisposable != null) {
            cameraPermissionDisposable!!.dispose()
        }
        if (storagePermissionDisposable != null) {
            storagePermissionDisposable!!.dispose()
        }
        if (permissionDisposable != null) {
            permissionDisposable!!.dispose()
        }
        ToastUtils.cancel()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar home button finishes the activity, but the item is still passed to super,
        // and super's result is what gets returned.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 音频权限申请
     */
    fun checkAudioPermission(onGranted: (() -> Unit)? = null) {
        // On Oppo below API 23 no system prompt is shown. OppoAudioUtils decides the result, and a
        // denial only shows a toast.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 23) {
            val granted = OppoAudioUtils.isPermissionGranted()
            Logger.i("oppo audio Permission granted: $granted")
            if (granted) {
                onGranted?.invoke()
            } else {
                ToastUtils.show("需要开启录音权限")
            }
        } else {
            // requestEach emits one Permission result. A denial where a rationale may still be
            // shown gets one toast, and any other denial gets a different toast.
            recordPermissionDisposable = com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe { p ->
                        Logger.i("${p.name}, $p")
                        if (p.granted) {
                            onGranted?.invoke()
                        } else if (p.shouldShowRequestPermissionRationale) {
                            ToastUtils.show("需要开启录音权限")
                        } else {
                            ToastUtils.show("请到设置中开启录音权限")
                        }
                    }
        }
    }

    /**
     * 摄像头权限申请
     */
    fun checkCameraPermission(onGranted: () -> Unit) {
        // request emits a single Boolean, and onGranted runs only when it is true.
        cameraPermissionDisposable = com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        onGranted()
                    } else {
                        ToastUtils.show("当前应用缺少必要权限")
                    }
                }
    }

    /**
     * 存储空间权限申请
     */
    fun checkStoragePermission(onGranted: () -> Unit) {
        storagePermissionDisposable = com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        onGranted()
                    } else {
                        ToastUtils.show("当前应用缺少必要权限")
                    }
                }
    }

    /**
     * The caller supplies the RxPermissions instance. The single Boolean is true only when camera,
     * audio and storage are all granted, and any denial shows a toast and then calls onDenied if
     * one was given.
     */
    fun checkVideoPermissions(rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions,
                              onGranted: () -> Unit,
                              onDenied: (() -> Unit)? = null) {
        permissionDisposable = rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        onGranted()
                    } else {
                        ToastUtils.show("缺少必要权限")
                        onDenied?.invoke()
                    }
                }
    }

    // Oppo devices below Android M need their own audio permission check.
    fun hasAudioPermissionGranted(context: Context): Boolean {
        // Uses the same branching as checkAudioPermission but only reads the current state and
        // never requests anything.
        return if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 23) {
            OppoAudioUtils.isPermissionGranted()
        } else {
            androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun showLoading() {
        // Both lookups are nullable, so layouts that lack these ids are skipped without error. The
        // same holds in hideLoading.
        findViewById<ConstraintLayout>(R.id.root_page_loading)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<ProgressBar>(R.id.page_loading_progress)?.let {
            it.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.root_page_loading)?.let {
            it.visibility = View.GONE
        }
        findViewById<ProgressBar>(R.id.page_loading_progress)?.let {
            it.visibility = View.GONE
        }
    }

    fun toggleLoading(isShow: Boolean) {
        if (isShow) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Must run before any pay event can be handled. The view model comes from ViewModelProvider
     * scoped to this activity, and the three observers follow this activity's lifecycle.
     */
    fun setupRechargeFunctions() {
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId())
        aliPayTask = PayTask(this)
        rechargeViewModel = ViewModelProvider(this)[RechargeViewModel::class.java].apply {
            wxPayEvent.observe(this@BaseActivity) { event ->
                event.consume()?.let { req ->
                    val sendResult = wxApi?.sendReq(req)
                    needCheckWxPayResult = sendResult ?: false
                    Logger.i("wx pay result: $sendResult")
                }
            }
            zfbPayEvent.observe(this@BaseActivity) { event ->
                event.consume()?.let { sign ->
                    lifecycleScope.launch {
                        // The pay call runs on the IO dispatcher instead of the main thread. A
                        // null aliPayTask or a null result reaches handleAlipayResult as an empty
                        // string through orEmpty.
                        val payResult =
                            withContext(Dispatchers.IO) { aliPayTask?.pay(sign, true) }
                        handleAlipayResult(payResult.orEmpty())
                    }
                }
            }
            // Only a true value sets RESULT_OK and calls resetLoading. A false value is ignored.
            paySuccessData.observe(this@BaseActivity) { success ->
                if (success) {
                    setResult(Activity.RESULT_OK)
                    resetLoading()
                }
            }
        }
    }
}

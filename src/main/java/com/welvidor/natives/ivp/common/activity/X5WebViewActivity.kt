/*
 * Shows a web page in an X5 WebView and gives that page a JavaScript bridge named "android"
 * through which it can start payments, shares, login, withdrawal, member and charge screens, or
 * close the activity. Intent extras read in initIntent choose the URL, its appended parameters,
 * keep-screen-on, full screen, an options menu and whether the page reloads on resume, and
 * initView then configures the WebView and loads that URL. Bridge calls that hand off to another
 * screen clear needRefresh, so coming back does not reload the page. Recharge results arrive as
 * event-bus events and set flags from the event's money and type.
 */
package com.welvidor.natives.ivp.common.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import app.auth.AppSettings
import app.common.ActivityNavigator
import common.DownloadUtils
import app.common.ActivityVideoBinding
import common.ShareHelper
import app.binding.ActivityX5WebviewBinding
import app.dialog.CustomAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import app.request.AgreementUrls
import app.im.UserSessionStore
import app.util.ActivityChecker
import app.util.FastClickGuard
import app.util.Logger
import app.util.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity
import com.welvidor.natives.ivp.common.pay.CashierDestActivity
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.RechargeType
import com.welvidor.natives.ivp.common.widget.ShareDialogFragment
import com.welvidor.natives.ivp.sdk.R
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.Tencent
import com.trello.rxlifecycle3.android.ActivityEvent

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/sdk/activity/x5webview")
class X5WebViewActivity : BaseRechargeActivity() {

    /**
     * Set in setContentViewByBinding and read by initView, onResume and onDestroy, so it must be
     * inflated before any of them runs or the lateinit access throws.
     */
    private lateinit var binding: ActivityX5WebviewBinding

    private var mUrl: String? = null
    private var mRoomId: String? = null
    private var mExtraParams: String? = null
    /**
     * Recharge type from the "type" extra; onRechargeFee and onRecharge both turn 1 into 0 before
     * passing it on.
     */
    private var mType = 0
    private var mMoney = 0
    private var mLastHostAvatar: String? = null
    private var fromHome = false
    private var screenOn = false
    private var hasDownload = false

    /**
     * Starts from the "refresh_webview" extra (default true). Bridge calls for payment and sharing
     * set it to false and nothing here sets it back, so once cleared the page is not reloaded on
     * any later resume.
     */
    private var needRefresh = true
    /**
     * Starts at -1 so the first progress value reported is always larger and gets applied.
     */
    private var mLastProgress = -1
    /**
     * True until the first onResume ends, so the load already made in initView is not repeated
     * right away.
     */
    private var loadFirstTime = true

    private var addParams = true

    private var rechargeWeekCardSuccess = false
    private var firstRechargeSuccess = false
    private var shareWithdraw = false

    /**
     * Holds the permission-request subscriptions; disposed in onDestroy.
     */
    private val rxPermissionDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Asks for READ_PHONE_STATE and passes the result, granted or not, to
     * Tencent.setIsPermissionGranted; onGranted runs only when granted. The stream is also bound
     * to the DESTROY event, so no callback fires after the activity is gone.
     */
    private fun checkPhonePermission(onGranted: () -> Unit) {
        rxPermissionDisposable.add(
            RxPermissions(this).request("android.permission.READ_PHONE_STATE")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    Logger.i("READ_PHONE_STATE granted: $it")
                    Tencent.setIsPermissionGranted(it)
                    if (it) {
                        onGranted()
                    }
                })
    }

    /**
     * Runs before onCreate so orientation and bar hiding take effect before content is shown; only
     * when the KEY_FULL_SCREEN extra is true: landscape, action bar hidden and system bars hidden.
     */
    override fun beforeOnCreate() {
        super.beforeOnCreate()
        if (intent.getBooleanExtra(KEY_FULL_SCREEN, false)) {
            setLandscape()
            unLightStatusBar()
            supportActionBar?.hide()
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    private var preTouchTime = 0L

    /**
     * Drops any ACTION_UP that comes within 500 ms of the previous one, and preTouchTime moves on
     * dropped events too. Example: ups at 1000, 1400 and 2000 ms: the first passes, 1400 is
     * dropped (400 ms), 2000 passes (600 ms). DOWN and MOVE events are never filtered.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val time = System.currentTimeMillis()
            if (time - preTouchTime <= 500) { // 两次点击的时间差在一定范围内为双击事件
                preTouchTime = time
                return true
            } else {
                preTouchTime = time
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setContentViewByBinding() {
        binding = ActivityX5WebviewBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun initIntent() {
        super.initIntent()
        // A missing "web_url" makes initView stop before loading anything.
        mUrl = intent.getStringExtra("web_url")
        mRoomId = intent.getStringExtra("roomId")
        mExtraParams = intent.getStringExtra("extra")
        mType = intent.getIntExtra("type", 0)
        // Turns a missing roomId into "", which is what lets butterflyRecharge use mRoomId!! and
        // lets appendParams always receive a string.
        if (mRoomId == null) {
            mRoomId = ""
        }
        fromHome = intent.getBooleanExtra("from_home", false)
        screenOn = intent.getBooleanExtra("screen_on", false)
        mLastHostAvatar = intent.getStringExtra("last_host_avatar")
        needRefresh = intent.getBooleanExtra("refresh_webview", true)
        addParams = intent.getBooleanExtra("add_params", true)
        shareWithdraw = intent.getBooleanExtra("share_withdraw", false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        if (screenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.webView.setBackgroundColor(resources.getColor(R.color.imi_content_background))
        // The page reaches JavaScriptObject as window.android; only its @JavascriptInterface
        // methods can be called.
        binding.webView.addJavascriptInterface(JavaScriptObject(), "android")
        val webSetting = binding.webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.useWideViewPort = true
        webSetting.setSupportZoom(false) // 是否支持缩放
        webSetting.builtInZoomControls = false // 是否显示缩放按钮
        webSetting.loadWithOverviewMode = true
        webSetting.domStorageEnabled = true
        // App cache is set up here, but cacheMode LOAD_NO_CACHE below makes page loads go to the
        // network instead of the cache.
        webSetting.setAppCacheEnabled(true) // 开启H5(APPCache)缓存功能
        webSetting.setAppCacheMaxSize((1024 * 1024 * 8).toLong()) // 设置APP缓存大小8M
        webSetting.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).path)
        webSetting.allowFileAccess = true
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        val dir = getDir("database", Context.MODE_PRIVATE).path
        webSetting.databaseEnabled = true
        webSetting.databasePath = dir
        // Only the first download request in this activity's life starts a download and toast;
        // hasDownload is never reset, so later requests are ignored.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, l ->
            Logger.i("$url,$userAgent,$contentDisposition,$mimetype,$l")
            if (!hasDownload) {
                DownloadUtils.download(mContext, url)
                ToastUtils.show("正在下载...")
                hasDownload = true
            }
        }
        binding.webView.webViewClient = DefaultWebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(mContext)
                frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -1)
                return frameLayout
            }

            // Confirms the result at once, so the page's script goes on without waiting for OK;
            // the dialog only shows the message.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                CustomAlertDialog.Builder(mContext)
                    .setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(R.string.imi_common_button_ok, null)
                    .create().apply {
                        setCancelable(false)
                        show()
                    }
                result.confirm()
                return true
            }

            // Returning true makes the script wait; OK confirms, Cancel or a cancel of the dialog
            // cancels, so each way out resolves the result once.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                CustomAlertDialog.Builder(mContext)
                    .setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.imi_common_button_ok
                    ) { _, _ -> result.confirm() }
                    .setNegativeButton(
                        R.string.imi_common_button_cancel
                    ) { _, _ -> result.cancel() }
                    .create().apply {
                        setCancelable(false)
                        setOnCancelListener { result.cancel() }
                        show()
                    }
                return true
            }

            // At 100 the bar is hidden. Below 100 it is shown and set only when the value is above
            // the last one seen, but mLastProgress takes every value. Example: 30 then 20 leaves
            // the bar at 30; a later 25 is then set, because it is compared with 20.
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                Logger.d("newProgress = $newProgress")
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else {
                    if (binding.progressBar.visibility == View.INVISIBLE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    if (newProgress > mLastProgress) {
                        Logger.i("set progress: $newProgress")
                        binding.progressBar.progress = newProgress
                    }
                    mLastProgress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                Logger.log("TAG", "TITLE=" + title)
                // The page's title becomes the activity title.
                this@X5WebViewActivity.title = title
            }
        }
        // With no URL, the activity finishes if ActivityChecker reports it as started, and returns
        // in either case, so nothing is loaded.
        if (mUrl == null) {
            val isActivityStarted = ActivityChecker.getInstance()
                .isActivityStarted(X5WebViewActivity::class.java.name)
            if (isActivityStarted) {
                finish()
            }
            return
        }
        // Parameters are appended first; mExtraParams is then joined on as is, with no separator
        // added, so it must carry its own.
        if (addParams) {
            mUrl = AgreementUrls.appendParams(mUrl, mRoomId)
        }
        if (!TextUtils.isEmpty(mExtraParams)) {
            mUrl += mExtraParams
        }
        Logger.i("==> x5 url: $mUrl")
        binding.webView.loadUrl(mUrl)
    }

    /**
     * The menu item exists only when the "share_withdraw" extra was true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (shareWithdraw) {
            menuInflater.inflate(R.menu.share_withdraw, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_withdraw) {
            ActivityNavigator.openActWebView(mContext)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    inner class DefaultWebViewClient : WebViewClient() {

        // The bridge is for the page the screen opened: a link to another host goes to the browser.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Compares against mUrl as loaded, including appended parameters. Same host returns
            // false so the WebView loads it itself; if no app can open the link, runCatching drops
            // the error and the navigation is still blocked.
            if (Uri.parse(url).host != Uri.parse(mUrl).host) {
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                return true
            }
            return false
        }
    }

    /**
     * Each event overwrites mMoney. firstRechargeSuccess needs mUrl, with any appended parameters
     * and extra, to equal AgreementUrls.firstRechargeUrl exactly and money above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeEvent) {
        mMoney = event.money
        if (event.type == RechargeType.WEEK_CARD.value) {
            rechargeWeekCardSuccess = true
        }
        Logger.d("onRechargeSuccessEvent: $mMoney, $mUrl")
        if (mUrl == AgreementUrls.firstRechargeUrl && mMoney > 0) {
            firstRechargeSuccess = true
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads the page on every resume after the first, unless a bridge call has cleared
        // needRefresh.
        if (needRefresh && !loadFirstTime) {
            binding.webView.loadUrl(mUrl)
        }
        loadFirstTime = false
        Logger.i("WebView onResume")
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * The WebView is detached from its parent, stopped and has JavaScript turned off before
     * destroy; the permission subscriptions are disposed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.d("destroy webView")
        (binding.webView.parent as ViewGroup?)?.removeView(binding.webView)
        binding.webView.stopLoading()
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.clearHistory()
        binding.webView.clearView()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        rxPermissionDisposable.dispose()
    }

    inner class JavaScriptObject {

        @JavascriptInterface
        fun onRechargeFee(
            taskType: Int,
            totalFee: String,
            payChannel: Int,
            userId: String,
            roomId: String?,
        ) {
            // Maps taskType to a recharge type and task type: -1 uses mType (1 becomes 0) with
            // type 1; -2 gives 5 with type 1; above 0 gives 2 and keeps taskType; 0 or below -2
            // gives 0 with type 1. Example: taskType 3 sends rechargeType 2, type 3.
            var type = taskType
            Logger.i("taskType: $taskType, totalFee: $totalFee, payChannel: $payChannel, userId: $userId, roomId: $roomId")

            val rechargeType: Int
            val finalRoomId: String = roomId ?: ""

            when (type) {
                -1 -> {
                    rechargeType = if (mType == 1) 0 else mType
                    type = 1
                }
                -2 -> {
                    rechargeType = 5
                    type = 1
                }
                else -> {
                    if (type > 0) {
                        rechargeType = 2
                    } else {
                        rechargeType = 0
                        type = 1
                    }
                }
            }

            // Keeps the page from reloading when the user comes back from payment.
            needRefresh = false
            // totalFee must be a whole number string; "9.9" or "" throws NumberFormatException.
            // payChannel 0 picks ZFB, any other value picks WX.
            val money = totalFee.toInt()
            val payType = if (payChannel == 0) PayType.ZFB.value else PayType.WX.value
            rechargeViewModel.pay(payType, money, rechargeType, type, finalRoomId, "", "", 1000)
        }

        @JavascriptInterface
        fun onEnterUserInfo(roomId: Int) {

        }

        @JavascriptInterface
        fun onShareInvite() {
            ShareHelper.shareInvite(this@X5WebViewActivity)
        }

        @JavascriptInterface
        fun butterflyRecharge(
            rmb: Int,
            productName: String?,
            gameType: Int,
            orderId: String?
        ) {

            Logger.i(
                String.format(
                    Locale.getDefault(),
                    "rmb: %d, productName: %s, gameType: %d, orderId: %s",
                    rmb, productName, gameType, orderId
                ),
            )
            // Repeated calls in quick succession are ignored, so only one cashier screen opens.
            if (FastClickGuard.isFastDoubleClick()) {
                return
            }
            needRefresh = false
            // mRoomId is never null after initIntent; productName or orderId passed as null by the
            // page throws at the !!.
            CashierDestActivity.start(mContext, rmb, mRoomId!!, 1, productName!!, gameType, orderId!!)
        }

        @JavascriptInterface
        fun onRecharge() {
            // finish() does not stop this method, so the charge screen is opened whether or not
            // this activity closes; URLs containing "newfarm" keep it open.
            if (!mUrl!!.contains("newfarm")) {
                finish()
            }
            if (fromHome) {
                // Opened from home, the charge screen always gets type 7 instead of mType.
                ActivityVideoBinding.openCharge(mRoomId, 7)
            } else {
                if (mType == 1) {
                    mType = 0
                }
                ActivityVideoBinding.openCharge(mRoomId, mType)
            }
        }

        @JavascriptInterface
        fun onLogin() {
            doLogin()
        }

        @JavascriptInterface
        fun webViewShare(
            title: String,
            desc: String,
            link: String,
            imgUrl: String,
            type: Int,
            userId: String,
            emceeId: String,
        ) {
            Logger.i(
                "title: " + title + ",desc: " + desc + " ,link:" + link + ",imgUrl:" + imgUrl + " ,type:" + type +
                        ",userId:" + userId + ",emceeId:" + emceeId
            )
            // The query is joined with "?", so a link that already has a query gets a second "?".
            val finalLink = "$link?userId=$userId&emceeId=$emceeId"
            // An image given as a data: URI is shared as an image and the type is ignored.
            if (imgUrl.contains("data:")) {
                needRefresh = false
                ShareHelper.shareImage(mContext, imgUrl)
                return
            }

            // Types 3 and 4 share only after the phone permission is granted; any type other than
            // 1 to 4 does nothing.
            when (type) {
                1 -> ShareHelper.shareToWeChat(mContext, finalLink, title, desc, imgUrl)
                2 -> ShareHelper.shareToWeChatMoments(mContext, finalLink, title, desc, imgUrl)
                3 -> {
                    checkPhonePermission {
                        ShareHelper.shareToQq(mContext, finalLink, title, desc, imgUrl)
                    }
                }
                4 -> {
                    checkPhonePermission {
                        ShareHelper.shareToQzone(mContext, finalLink, title, desc, imgUrl)
                    }
                }
            }
        }

        @JavascriptInterface
        fun webViewShareMini(
            title: String,
            desc: String,
            link: String,
            imgUrl: String,
            type: Int,
            userId: String,
            emceeId: String,
            path: String,
        ) {
            Logger.i(
                "title: " + title + "," +
                        "desc: " + desc + " ," +
                        "link:" + link + "," +
                        "imgUrl:" + imgUrl + " ," +
                        "type:" + type + "," +
                        "userId:" + userId + "," +
                        "emceeId:" + emceeId + ", " +
                        "path: " + path
            )
            // Cleared for every call, even when type is not 0 and nothing is shared.
            needRefresh = false

            if (type == 0) {
                ShareHelper.shareMiniProgram(this@X5WebViewActivity, desc, link, imgUrl, path)
            }
        }

        @JavascriptInterface
        fun onShareWithdraw(hasOne: Int, price: Double) {
            // Withdrawal needs a bound mobile number; without one the dialog offers the
            // bind-mobile screen instead.
            val mobileNo = UserSessionStore.getMobileNo2()
            if (mobileNo.isEmpty()) {
                CustomAlertDialog.Builder(mContext)
                    .setMessage("请先完成手机号绑定，才可提现！")
                    .setPositiveButton("绑定手机号") { _, _ ->
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
                    }
                    .setNegativeButton(R.string.imi_common_button_cancel, null)
                    .create()
                    .show()
            } else {
                startActivity(
                    Intent(mContext, WithdrawActivity::class.java).apply {
                        putExtra("hasOne", hasOne)
                        putExtra("price", price)
                    },
                )
            }
        }

        @JavascriptInterface
        fun onCompleteAuth() {
            Logger.d("onCompleteAuth!!!!!!!!!")
            // Saves level 0 and then closes the page.
            AppSettings.saveAristocratLevel(0)
            finish()
        }

        @JavascriptInterface
        fun onMember() {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/activity/member").navigation()
        }

        @JavascriptInterface
        fun shareEarnCash(imgUrl: String) {
            Logger.d("share img url: $imgUrl")
            ShareDialogFragment.newInstance(imgUrl).show(supportFragmentManager, null)
        }

        @JavascriptInterface
        fun onYYGameExit() {
            Logger.i("onYYGameExit")
            finish()
        }
    }

    companion object {
        /**
         * Read in beforeOnCreate to choose full-screen landscape mode.
         */
        const val KEY_FULL_SCREEN = "full_screen"
    }
}

/*
 * Hosts a web page in an in-app WebView and links it to native features. The companion start
 * method puts the URL and title into the launch intent. initIntent reads these and other extras
 * into fields, and onCreate configures the WebView, adds a JavaScript bridge named android, adapts
 * the URL and loads it. The WebViewClient keeps same-host http(s) navigation inside the view and
 * hands everything else to other apps, while the WebChromeClient turns page alerts and confirms
 * into dialogs and drives the progress bar and screen title. Bridge calls from the page open
 * recharge, sharing, login, withdraw and external-browser flows; onResume reloads on return, and
 * onDestroy tears the WebView down.
 */
package com.welvidor.natives.ivp.common.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.auth.AppSettings
import ui.base.BaseActivity2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.sdk.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.tauth.Tencent
import com.trello.rxlifecycle3.android.ActivityEvent
import app.common.ActivityNavigator
import common.DownloadUtils
import app.common.ActivityVideoBinding
import common.ShareHelper
import databinding.ActivityWebViewBinding
import app.dialog.CustomAlertDialog
import io.reactivex.disposables.CompositeDisposable
import app.request.AgreementUrls
import app.im.UserSessionStore
import app.util.Logger
import app.util.ToastUtils

/**
 * Registered under this ARouter path, so other modules can open the screen by path string without
 * referencing the class.
 */
@Route(path = "/sdk/activity/webview")
class IvpWebViewActivity : BaseActivity2() {
    companion object {
        /**
         * Both branches fill the same extras; a caller-supplied intent keeps its own extras,
         * because putExtras merges into them, but its flags are replaced outright by
         * FLAG_ACTIVITY_NEW_TASK. That flag lets a non-Activity context start the screen.
         */
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, intent: Intent?) {
            if (intent != null) {
                intent.setClass(context, IvpWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString(KEY_ACT_URL, url)
                bundle.putString("web_title", title)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                val newIntent = Intent()
                newIntent.setClass(context, IvpWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString(KEY_ACT_URL, url)
                bundle.putString("web_title", title)
                newIntent.putExtras(bundle)
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(newIntent)
            }
        }

        private const val TAG = "IvpWebViewActivity"
        const val KEY_ACT_URL = "actUrl"
    }

    /**
     * Replaced with an empty string in initIntent when absent, so later uses of the room id never
     * see null.
     */
    private var mRoomId: String? = null
    private var mActUrl: String? = null
    /**
     * Only checked for null: any "phone" extra, even an empty one, turns off the parameter
     * appending in onCreate.
     */
    private var mPhone: String? = null
    private var mTitle: String? = null
    /**
     * Passed unchanged to openCharge when the page calls onRecharge.
     */
    private var mType = 0
    private lateinit var mBar: ProgressBar
    /**
     * Never reset, so only the first download the page triggers in this instance is started; later
     * ones are logged and ignored.
     */
    private var hasDownload = false
    /**
     * When true, leaving via Back or the toolbar home button also opens the splash screen.
     */
    private var startSplash = false
    private var addParams = true
    /**
     * Defaults to true; it is read from the raw intent rather than the bundle.
     */
    private var needRefresh = true
    /**
     * Set to false after the first onResume, so the load started in onCreate is not immediately
     * repeated.
     */
    private var loadFirstTime = true

    /**
     * Appended verbatim to the URL after any parameters from AgreementUrls, with no separator
     * added.
     */
    private var mExtraParams // customize url
            : String? = null
    /**
     * Holds permission-request subscriptions so onDestroy can drop them together.
     */
    private val rxPermissionDisposable = CompositeDisposable()

    private lateinit var binding: ActivityWebViewBinding

    override fun setContentViewByBinding() {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Relies on binding and the intent fields already being set when super.onCreate returns, since
     * binding is lateinit and mTitle, mActUrl and mPhone are read below.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!TextUtils.isEmpty(mTitle)) {
            title = mTitle
        }
        mBar = binding.pbWebView.bar
        binding.pbWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.pbWebView.setBackgroundColor(resources.getColor(R.color.imi_content_background))
        // Exposes the public methods of JavaScriptObject to page scripts as members of a global
        // named android, for example android.onLogin().
        binding.pbWebView.addJavascriptInterface(JavaScriptObject(), "android")
        val settings = binding.pbWebView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).path)
        settings.allowFileAccess = true
        // LOAD_NO_CACHE makes each page request go to the network, even though the app cache and
        // DOM storage are enabled above.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val dir = getDir("database", Context.MODE_PRIVATE).path
        settings.databaseEnabled = true
        settings.databasePath = dir
        binding.pbWebView.setDownloadListener { url: String, userAgent: String, contentDisposition: String, mimetype: String, l: Long ->
            Logger.info(url + "," + userAgent + "," + contentDisposition + "," + mimetype + "," + l)
            if (!hasDownload) {
                DownloadUtils.download(mContext, url)
                ToastUtils.show("正在下载...")
                hasDownload = true
            }
        }
        // The condition parses as (neither http: nor https:) OR (host differs from mActUrl's
        // host). A tel: link fails the scheme test, and an https link to another host fails the
        // host test, so both go to an ACTION_VIEW intent and return true. An https link on the
        // same host returns false and loads in place. If no app can handle the intent, the
        // exception is logged and the navigation is still consumed.
        binding.pbWebView.webViewClient = object : WebViewClient() {
            // The bridge is for the page the screen opened: a link to another host goes to the browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("http:") && !url.startsWith("https:") || Uri.parse(url).host != Uri.parse(mActUrl).host) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Logger.error(TAG, "shouldOverrideUrlLoading Exception ==> $e")
                    }
                    return true
                }
                return false
            }
        }
        binding.pbWebView.webChromeClient = object : WebChromeClient() {
            override fun getVideoLoadingProgressView(): View {
                Logger.debug("get..")
                val frameLayout = FrameLayout(this@IvpWebViewActivity)
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }

            // The dialog only shows the message: result.confirm() runs at once, so page script
            // continues without waiting for the user to tap OK.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = CustomAlertDialog.Builder(mContext)
                builder.setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(R.string.imi_common_button_ok, null)
                val alert = builder.create()
                alert.setCancelable(false)
                alert.show()
                result.confirm()
                return true
            }

            // Each exit path answers the JsResult exactly once: OK confirms and Cancel cancels.
            // The dialog is not cancelable, so the cancel listener is a fallback only.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = CustomAlertDialog.Builder(mContext)
                builder.setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.imi_common_button_ok
                    ) { dialogInterface, i -> result.confirm() }
                    .setNegativeButton(
                        R.string.imi_common_button_cancel
                    ) { dialogInterface, i -> result.cancel() }
                val alert = builder.create()
                alert.setCancelable(false)
                alert.setOnCancelListener { result.cancel() }
                alert.show()
                return true
            }

            // For example, 40 makes a hidden bar visible and sets it to 40, while 100 hides it;
            // the bar is shown again when a later load reports progress below 100.
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                Logger.debug("IvpWebViewActivity", "newProgress = $newProgress")
                if (newProgress == 100) {
                    mBar.visibility = View.INVISIBLE
                } else {
                    if (mBar.visibility == View.INVISIBLE) {
                        mBar.visibility = View.VISIBLE
                    }
                    mBar.progress = newProgress
                }
            }

            // Empty titles are skipped, so the title from the web_title extra stays until the page
            // supplies a real one.
            override fun onReceivedTitle(
                view: WebView,
                title: String
            ) {
                super.onReceivedTitle(view, title)
                Logger.debug("IvpWebViewActivity", "TITLE=$title")
                if (!TextUtils.isEmpty(title)) {
                    this@IvpWebViewActivity.title = title
                }
            }
        }
        Logger.info("origin url: $mActUrl")
        // Parameters are added only when no "phone" extra was given and add_params was not false;
        // with no extras at all, addParams keeps its default of true.
        if (mPhone == null && addParams) {
            mActUrl = AgreementUrls.appendParams(mActUrl, mRoomId)
        }
        if (!TextUtils.isEmpty(mExtraParams)) {
            mActUrl += mExtraParams
        }
        Logger.info("adapt url: $mActUrl")
        binding.pbWebView.loadUrl(mActUrl!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.verbose("destroy webView")
        // The WebView is detached from its parent before being stopped and destroyed. It is then
        // blanked with JavaScript off, so nothing keeps running in a view that is already gone.
        val parent = binding.pbWebView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.pbWebView)
        }
        binding.pbWebView.stopLoading()
        binding.pbWebView.settings.javaScriptEnabled = false
        binding.pbWebView.clearHistory()
        binding.pbWebView.loadUrl("about:blank")
        binding.pbWebView.removeAllViews()
        binding.pbWebView.destroy()
        rxPermissionDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes this screen and opens the splash; the event still goes to the superclass,
            // which may act on it as well.
            if (startSplash) {
                finish()
                ActivityNavigator.openSplash()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding.pbWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the adapted URL each time the screen returns to the foreground unless
        // refresh_webview was false; the first resume is skipped because onCreate has just loaded
        // it.
        if (needRefresh && !loadFirstTime) {
            binding.pbWebView.loadUrl(mActUrl!!)
        }
        loadFirstTime = false
        binding.pbWebView.onResume()
    }

    /**
     * Expected to run before onCreate's body, because the URL, title and flags set here decide
     * what onCreate loads.
     */
    override fun initIntent() {
        val bundle = intent.extras
        if (bundle != null) {
            mRoomId = bundle.getString("roomId")
            mActUrl = bundle.getString(KEY_ACT_URL)
            mPhone = bundle.getString("phone")
            mType = bundle.getInt("type")
            addParams = bundle.getBoolean("add_params", true)
            mTitle = bundle.getString("web_title")
            startSplash = bundle.getBoolean("start_splash")
            // Unlike the other values, this one and refresh_webview are read from the intent
            // itself rather than from the bundle.
            mExtraParams = intent.getStringExtra("extra")
            needRefresh = intent.getBooleanExtra("refresh_webview", true)
        }
        if (null == mRoomId) {
            mRoomId = ""
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN triggers the splash, so the matching ACTION_UP of a single press
            // does not open it twice. The event is still passed on, so Back keeps its normal
            // effect.
            if (startSplash && event.action == KeyEvent.ACTION_DOWN) {
                finish()
                ActivityNavigator.openSplash()
            }
            super.dispatchKeyEvent(event)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Asks for READ_PHONE_STATE and reports the answer to the Tencent SDK; onGranted runs only on
     * a grant. The stream ends on ACTIVITY DESTROY, and the subscription is also held for clearing
     * in onDestroy.
     */
    private fun checkPhonePermission(onGranted: () -> Unit) {
        val rxPermissions = RxPermissions(this)
        rxPermissionDisposable.add(
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { grant ->
                    Logger.info("READ_PHONE_STATE granted: $grant")
                    Tencent.setIsPermissionGranted(grant)
                    if (grant) {
                        onGranted.invoke()
                    }
                }
        )
    }

    /**
     * Each method is callable from page JavaScript through the android global registered in
     * onCreate.
     */
    inner class JavaScriptObject {
        @JavascriptInterface
        fun onEnterUserInfo(userId: Int) {
            // no impl
        }

        @JavascriptInterface
        fun onRecharge() {
            // Pages whose URL contains "newfarm" stay open behind the charge screen; all others
            // are closed first.
            if (!mActUrl!!.contains("newfarm")) {
                finish()
            }
            ActivityVideoBinding.openCharge(mRoomId, mType)
        }

        @JavascriptInterface
        fun toSysBrowser(url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        @JavascriptInterface
        fun onCompleteAuth() {
            Logger.debug("IvpWebViewActivity", "onCompleteAuth!!!!!!!!!")
            AppSettings.saveAristocratLevel(0)
            finish()
        }

        @JavascriptInterface
        fun onShareInvite() {
            ShareHelper.shareInvite(this@IvpWebViewActivity)
        }

        /**
         * 由H5调用分享接口
         */
        @JavascriptInterface
        fun webViewShare(
            title: String, desc: String, link: String, imgUrl: String, type: Int, userId: String, emceeId: String
        ) {
            Logger.info("title: $title,desc: $desc ,link:$link,imgUrl:$imgUrl ,type:$type,userId:$userId,emceeId:$emceeId")
            // The user and emcee ids are appended after a "?". For example, link L, userId 7 and
            // emceeId 9 give L?userId=7&emceeId=9. Type 1 shares to WeChat, 2 to Moments, 3 to QQ
            // and 4 to Qzone, where 3 and 4 first wait for the phone-state permission; any other
            // type does nothing.
            val link2 = "$link?userId=$userId&emceeId=$emceeId"
            when (type) {
                1 -> ShareHelper.shareToWeChat(mContext, link2, title, desc, imgUrl)
                2 -> ShareHelper.shareToWeChatMoments(mContext, link2, title, desc, imgUrl)
                3 -> {
                    checkPhonePermission {
                        ShareHelper.shareToQq(mContext, link2, title, desc, imgUrl)
                    }
                }
                4 -> {
                    checkPhonePermission {
                        ShareHelper.shareToQzone(mContext, link2, title, desc, imgUrl)
                    }
                }
            }
        }

        /**
         * 调用登录
         */
        @JavascriptInterface
        fun onLogin() {
            doLogin()
        }

        @JavascriptInterface
        fun onShareWithdraw(hasOne: Int, price: Double) {
            // Withdrawal needs a bound mobile number: without one, the user is offered a route to
            // the bind-mobile screen instead of WithdrawActivity.
            if (UserSessionStore.getMobileNo2().isEmpty()) {
                CustomAlertDialog.Builder(mContext)
                    .setMessage("请先完成手机号绑定，才可提现！")
                    .setPositiveButton("绑定手机号") { dialog: DialogInterface?, which: Int ->
                        ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
                    }
                    .setNegativeButton(R.string.imi_common_button_cancel, null)
                    .create().show()
            } else {
                // hasOne and price from the page are forwarded unchanged as extras.
                val intent = Intent(this@IvpWebViewActivity, WithdrawActivity::class.java)
                intent.putExtra("hasOne", hasOne)
                intent.putExtra("price", price)
                startActivity(intent)
            }
        }
    }
}

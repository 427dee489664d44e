/*
 * Starts the app's screens and dialogs from one object with no fields. Most methods either build
 * an ARouter route path with string or boolean extras and call navigation(), or fill an explicit
 * Intent for IvpWebViewActivity or X5WebViewActivity and call startActivity on the caller's
 * Context. Page URLs come from AgreementUrls, and user checks come from UserSessionStore,
 * FastClickGuard and AccountUtils. The URL travels under "actUrl" to IvpWebViewActivity but under
 * "web_url" to X5WebViewActivity and the x5webview route, so a caller must use the key of the page
 * it opens.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.im.UserSessionStore
import app.request.AgreementUrls
import app.util.AccountUtils
import app.util.FastClickGuard
import app.util.Logger
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.sdk.R

/**
 * 统一 Activity 页面跳转 helper。
 */
object ActivityNavigator {

    // --- 内嵌 WebView ---

    fun openX5WebView() {
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("web_url", AgreementUrls.getX5Url())
            .navigation()
    }

    /** 打开带 tab 参数的 X5 页面 */
    @JvmStatic
    fun openX5WebViewWithTab(tab: Int) {
        // The tab is appended as a query string, so tab 2 gives the tab page URL followed by
        // "?tab=2".
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("web_url", AgreementUrls.getTabPageUrl() + "?tab=" + tab)
            .navigation()
    }

    @JvmStatic
    fun openIvpWebView(context: Context, url: String?, title: String?, startSplash: Boolean) {
        // Every extra is put even when url or title is null, unlike the WithTitle variants below,
        // which skip an empty title.
        val intent = Intent(context, IvpWebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("web_title", title)
        intent.putExtra("start_splash", startSplash)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openIvpWebViewWithTitle(context: Context, actUrl: String?, title: String = "") {
        val intent = Intent(context, IvpWebViewActivity::class.java)
        intent.putExtra("actUrl", actUrl)
        // With the default empty title no web_title extra is added at all, so the page sees that
        // extra as absent rather than as an empty string.
        if (title.isNotEmpty()) intent.putExtra("web_title", title)
        Logger.info("==> actUrl: ${actUrl}")
        context.startActivity(intent)
    }

    @JvmStatic
    fun openX5WebViewWithTitle(context: Context, actUrl: String?, title: String = "") {
        val intent = Intent(context, X5WebViewActivity::class.java)
        // Same flow as openIvpWebViewWithTitle, but the X5 page receives the URL under "web_url"
        // instead of "actUrl".
        intent.putExtra("web_url", actUrl)
        if (title.isNotEmpty()) intent.putExtra("web_title", title)
        Logger.info("==> actUrl: ${actUrl}")
        context.startActivity(intent)
    }

    // --- 活动页 ---

    @JvmStatic
    fun openActWebView(context: Context) {
        val actUrl: String? = AgreementUrls.getActUrl() // activity url
        val intent = Intent(context, IvpWebViewActivity::class.java)
        intent.putExtra("actUrl", actUrl)
        // String concatenation turns this into the literal "&type=1".
        intent.putExtra("extra", "&type=" + 1)
        intent.putExtra("refresh_webview", false)
        context.startActivity(intent)
    }

    // --- 房间 ---

    @JvmStatic
    fun openRoom(roomId: String?, pkStart: Boolean, playUrl: String?, mixUrl: String?) {
        // A uid of zero or below counts as not logged in here: the login screen opens instead and
        // the room is not entered.
        val mCurrentUid = UserSessionStore.getUid2()
        if (mCurrentUid <= 0) {
            openLogin()
            return
        }

        val user = UserSessionStore.getCurrentUser()
        // Checked only after the login test; when isAuthenticated equals 1 a toast is shown and
        // nothing is opened.
        if (user.isAuthenticated == 1) {
            ToastUtils.showToast(R.string.imi_hall_not_allowed_to_enter)
            return
        }
        var playUrl = playUrl
        var mixUrl = mixUrl
        // Outside a PK start both URLs are replaced by empty strings, so the room screen gets ""
        // for play_url and mix_url rather than the caller's values or null.
        if (!pkStart) {
            playUrl = ""
            mixUrl = ""
        }
        ARouter.getInstance()
            .build("/sdk/activity/room")
            .withString("roomId", roomId)
            .withString("play_url", playUrl)
            .withString("mix_url", mixUrl)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    @JvmStatic
    fun openRoomIfAllowed(roomIdStr: String?) {
        // Rapid repeated calls return here before any other check. Unlike openRoom, this path does
        // not test the uid and sends only roomId, with no play or mix URL and no NEW_TASK flag.
        if (FastClickGuard.isFastDoubleClick()) return

        if (UserSessionStore.getCurrentUser().isAuthenticated == 1) {
            ToastUtils.showToast(R.string.imi_hall_not_allowed_to_enter)
            return
        }
        ARouter.getInstance().build("/sdk/activity/room")
            .withString("roomId", roomIdStr).navigation()
    }

    /** 直播间的 X5 路由 */
    @JvmStatic
    fun openX5WebViewRoom(context: Context, roomId: String?, extra: String?) {
        val intent = Intent(context, X5WebViewActivity::class.java)
        intent.putExtra("web_url", AgreementUrls.getRoomUrl())
        intent.putExtra("roomId", roomId)
        intent.putExtra("refresh_webview", false)
        // A null extra is left out of the Intent rather than stored.
        if (extra != null) intent.putExtra("extra", extra)
        context.startActivity(intent)
    }

    // --- 首页 / 登录 ---

    @JvmStatic
    fun openMain() {
        ARouter.getInstance().build("/app/activity/main").navigation()
    }

    @JvmStatic
    fun openLogin() {
        // The route depends on AccountUtils.isQqLogin at the moment of the call; openRoom relies
        // on this method for its not-logged-in case.
        val loginPath = if (AccountUtils.isQqLogin) {
            "/login/activity/login_qq"
        } else "/login/activity/login"
        ARouter.getInstance().build(loginPath).navigation()
    }

    @JvmStatic
    fun openSplash() {
        ARouter.getInstance().build("/app/activity/splash").navigation()
    }

    // --- 设置 ---

    fun openNickEdit(activity: Activity, originNick: String = "", uploadRequstCode: Int) {
        // navigation(activity, requestCode) starts the page for a result, which comes back to
        // activity with uploadRequstCode. Because originNick has a default but comes before a
        // required parameter, a caller that omits it must pass uploadRequstCode by name.
        ARouter.getInstance()
            .build("/app/activity/nick")
            .withString("nickname", originNick)
            .navigation(activity, uploadRequstCode)
    }

    fun openCustomGreeting() {
        ARouter.getInstance().build("/app/activity/custom_greeting").navigation()
    }

    // --- 青少年模式 ---

    @JvmStatic
    fun openTeenagerPwd(isOpen: Boolean) {
        ARouter.getInstance().build("/app/activity/teenager_pwd")
            .withBoolean("teenager_mode", isOpen)
            .navigation()
    }

    @JvmStatic
    fun openTeenagerMode(fromPermanentResetPwd: Boolean, fromRecovery: Boolean) {
        // fromPermanentResetPwd is sent as "teenager_lock" and fromRecovery as "teenager_mode";
        // openTeenagerPwd uses the same "teenager_mode" key for its isOpen flag, so what that key
        // means depends on the route.
        ARouter.getInstance().build("/app/activity/teenager_mode")
            .withBoolean("teenager_lock", fromPermanentResetPwd)
            .withBoolean("teenager_mode", fromRecovery)
            .navigation()
    }

    // --- 绑定 ---

    fun openBindMobile(context: Context) {
        ARouter.getInstance().build("/app/activity/bind_mobile").navigation(context)
    }

    fun openBindMobileForResult(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/app/activity/bind_mobile").navigation(activity, requestCode)
    }

    // --- 技能 ---

    @JvmStatic
    fun openSkill() {
        ARouter.getInstance().build("/app/activity/skill").navigation()
    }

    @JvmStatic
    fun openSkillWithRoom(roomIdStr: String?) {
        ARouter.getInstance()
            .build("/app/activity/skill")
            .withString("roomId", roomIdStr)
            .navigation()
    }

    // --- 会员弹窗 ---

    fun showMemberDialog(fragmentManager: FragmentManager) {
        (ARouter.getInstance().build("/app/fragment/member")
            .withBoolean("vip", false)
            .navigation() as DialogFragment)
            .show(fragmentManager, null)
    }

    /**
     * Shares the member route with showMemberDialog; only the vip flag differs. The hard cast
     * throws if navigation returns null or anything other than a DialogFragment, and the dialog is
     * shown with a null tag.
     */
    fun showVipMemberDialog(fragmentManager: FragmentManager) {
        (ARouter.getInstance().build("/app/fragment/member")
            .withBoolean("vip", true)
            .navigation() as DialogFragment)
            .show(fragmentManager, null)
    }

    // --- 分享提现 ---

    @JvmStatic
    fun openShareWithdraw(context: Context) {
        val intent = Intent(context, X5WebViewActivity::class.java)
        intent.putExtra("share_withdraw", true)
        intent.putExtra("web_url", AgreementUrls.getShareWithdrawUrl())
        intent.putExtra("refresh_webview", false)
        context.startActivity(intent)
    }

    /** Closes the recharge dialog opened with recharge.show2, if it is showing. */
    @JvmStatic
    fun dismissRechargeDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(
            com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment::class.java.canonicalName,
        ) as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
    }
}

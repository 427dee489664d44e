/*
 * Builds the one-key-login screen configuration and makes the custom login entries wait for
 * privacy agreement. buildLoginTheme inflates a privacy alert view and two entry views, registers
 * an SDK action listener, and returns the built ShanYanUIConfig. Entry clicks go through
 * checkPrivacyAndRun, which either runs the action at once or shows the alert and parks the action
 * in pendingAction. Agreeing in the alert ticks the SDK checkbox and runs whatever is parked.
 * Detaching the alert from its window clears pendingAction. pendingAction is object-level state
 * shared by all of these callbacks.
 */
package com.welvidor.ivp.login.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import app.request.AgreementUrls
import app.util.Logger
import util.noFastClick
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.login.OtherLoginWayActivity
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import login.BuildConfig
import privacy.createPrivacyAlertView

/**
 * 单点登录初始化配置文件
 * */
object ShanYanConfigUtils {

    /**
     * Holds one parked action at a time, and each new park replaces the previous one. Because it
     * lives in an object, it outlives the login screen until the alert's detach listener sets it
     * to null.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * 闪验页面配置
     */
    @JvmStatic
    @SuppressLint("InflateParams")
    fun buildLoginTheme(parent: Activity): ShanYanUIConfig {
        // Views and drawables are built from the application context. parent itself is used only
        // to start other screens and for the cast in onWxLoginClick.
        val context = parent.applicationContext

        // 隐私协议弹窗
        val privacyAlertView = createPrivacyAlertView(context) {
            // 用户点击同意后，将协议状态设为选中
            OneKeyLoginManager.getInstance().setCheckBoxValue(true)
            // 执行绑定的点击事件
            pendingAction?.invoke()
        }

        // 登录页关闭时丢弃未执行的点击事件
        privacyAlertView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Runs when the alert leaves the window, for example when the login page closes.
            // Without it, an action parked on a closed page could run the next time the user
            // agrees.
            override fun onViewDetachedFromWindow(v: View) {
                pendingAction = null
            }
        })

        // 更多登录方式入口
        val moreEntryView = LayoutInflater.from(context).inflate(
            R.layout.layout_more_login_way_entry,
            null
        ).apply {
            // These are RelativeLayout params with an ALIGN_PARENT_END rule, which places the
            // entry at the end edge of its container.
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            findViewById<ImageView>(R.id.more_login_icon).setOnClickListener { onMoreLoginClick(privacyAlertView, parent, it) }
        }

        // 其他登录方式入口
        val otherLoginWayView = LayoutInflater.from(context).inflate(
            R.layout.layout_login_protocol,
            null
        ).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            // The iv_login_wx entry is shown only when the build flag is true. GONE removes it
            // from layout entirely instead of leaving an empty gap.
            findViewById<TextView>(R.id.iv_login_wx).apply {
                visibility = if (BuildConfig.WX_LOGIN_ENTRY) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener {
                    onWxLoginClick(privacyAlertView, parent, it)
                }
            }
            findViewById<TextView>(R.id.other_phone_login).apply {
                setOnClickListener {
                    onPhoneLoginClick(privacyAlertView, parent, it)
                }
            }
        }

        // 构建
        val loginBtnImg = ContextCompat.getDrawable(context, R.drawable.login_button_bg)
        // 监听闪验操作事件
        OneKeyLoginManager.getInstance().setActionListener { type, code, result -> onAuthAction(privacyAlertView, type, code, result) }
        // The numeric sizes and offsets are passed to the SDK builder unchanged.
        return ShanYanUIConfig.Builder()
            .setDialogDimAmount(0F)
            .setLightColor(true)
            .setAuthBGImgPath(ColorDrawable(Color.TRANSPARENT))
            // 导航栏
            .setNavColor(Color.WHITE)
            .setNavText("一键登录")
            .setNavTextColor(Color.BLACK)
            .setNavTextSize(Gravity.CENTER)
            .setNavReturnImgPath(
                ContextCompat.getDrawable(context, R.drawable.new_back_black)?.also {
                    DrawableCompat.setTint(DrawableCompat.wrap(it), Color.BLACK)
                }
            )
            .setNavReturnImgHidden(false)
            // logo, slogan
            .setAuthNavTransparent(true)
            .setSloganTextColor(Color.WHITE)
            .setSloganOffsetY(310)
            .setSloganTextSize(10)
            .setLogoImgPath(ContextCompat.getDrawable(context, R.drawable.login_logo_slogan))
            .setLogoWidth(171)
            .setLogoHeight(88)
            .setLogoOffsetY(124)
            .setLogoHidden(false)
            // 登录按钮
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetBottomY(268)
            .setNumberSize(29)
            .setLogBtnText("一键登录")
            .setLogBtnTextBold(true)
            .setLogBtnTextColor(Color.BLACK)
            .setLogBtnImgPath(loginBtnImg)
            .setLogBtnOffsetBottomY(200)
            .setLogBtnTextSize(18)
            .setLogBtnWidth(284)
            .setLogBtnHeight(48)
            // 隐私条款
            .setPrivacyText(
                "我已阅读并同意",
                "和",
                "、",
                "、",
                "并使用本机号码登录"
            )
            .setAppPrivacyOne(
                "用户注册协议",
                AgreementUrls.getUserAgreementUrl(context)
            )
            .setAppPrivacyTwo(
                "用户隐私协议",
                AgreementUrls.getPrivacyPolicyUrl(context)
            )
            .setAppPrivacyColor(Color.WHITE, Color.CYAN)
            .setPrivacyOffsetBottomY(18)
            .setPrivacyTextSize(11)
            .setPrivacyOffsetGravityLeft(false)
            .setCheckBoxWH(14, 14)
            .setUncheckedImgPath(ContextCompat.getDrawable(context, R.drawable.login_sy_checkable)) // 未选中的图标
            .setCheckedImgPath(ContextCompat.getDrawable(context, R.drawable.login_sy_checked_white)) // 选中时的图标
            .setOperatorPrivacyAtLast(true)
            .setPrivacySmhHidden(false)
            .setCheckBoxTipDisable(true)
            .setShanYanSloganHidden(true)
            // 添加自定义view
            .addCustomView(otherLoginWayView, false, false, null)
            .addCustomView(moreEntryView, false, false, null)
            .addCustomPrivacyAlertView(privacyAlertView)
            .build()
    }

    /**
     * 闪验操作回调
     * */
    private fun onAuthAction(privacyAlertView: View, type: Int, code: Int, result: String?) {
        Logger.i("==> shanyan action type: $type, code: $code")
        // Only type 3 with code 0 shows the alert; every other event is just logged. For example,
        // type 3 with code 1 produces only the log line.
        if (type == 3 && code == 0) {
            // 显示协议弹窗，同意后再触发登录
            privacyAlertView.visibility = View.VISIBLE
            // Parks the SDK's own login click, so agreeing in the alert goes on to perform the
            // one-key login.
            pendingAction = { OneKeyLoginManager.getInstance().performLoginClick() }
        }
    }

    /**
     * 已勾选协议则直接执行，否则唤醒隐私协议栏
     * */
    private fun checkPrivacyAndRun(privacyAlertView: View, action: () -> Unit) {
        // Reads the SDK checkbox state at click time, so a box ticked earlier by the alert's agree
        // callback makes later clicks run directly.
        if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
            action()
        } else {
            privacyAlertView.visibility = View.VISIBLE
            // Overwrites any earlier parked action. If the user taps the phone entry and then the
            // more entry before agreeing, only the more action runs.
            pendingAction = action
        }
    }

    /**
     * 点击了更多登录方式
     * */
    private fun onMoreLoginClick(privacyAlertView: View, parent: Activity, view: View) {
        // Only this handler is wrapped in noFastClick; the WeChat and phone entries run their
        // check on every tap.
        view.noFastClick {
            checkPrivacyAndRun(privacyAlertView) {
                OtherLoginWayActivity.Launcher.start(parent)
            }
        }
    }

    /**
     * Precondition: parent must be a LoginActivity, otherwise the cast throws when the action
     * runs.
     */
    private fun onWxLoginClick(privacyAlertView: View, parent: Activity, view: View) {
        checkPrivacyAndRun(privacyAlertView) {
            (parent as LoginActivity).retryLoading()
        }
    }

    private fun onPhoneLoginClick(privacyAlertView: View, parent: Activity, view: View) {
        checkPrivacyAndRun(privacyAlertView) {
            PhoneLoginActivity.start(parent)
        }
    }
}

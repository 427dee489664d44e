/*
 * Collects a password in up to three stages and sends it to the server to turn the "teenager_open"
 * flag on or off. The "teenager_mode" intent extra picks the first stage: verify when true,
 * otherwise set. In the set stage the first entry is held in password and the screen moves to the
 * confirm stage. A matching confirm entry sends an enable request, and a verify entry sends a
 * disable request. The completion listener branches on mode, which only the show*Stage methods
 * change; each successful request updates both the preference and AppSettings.isTeenagerOpen
 * before finishing.
 */
package com.welvidor.natives.ivp.teenager

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.common.ActivityNavigator
import app.request.ApiRequests
import app.api.MainApi
import app.auth.AppSettings
import com.welvidor.natives.ivp.base.BaseActivity
import app.ui.binding.TeenagerPwdBinding
import keyboard.KeyboardUtils
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.http.ApiException
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import observer.ApiObserver
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/activity/teenager_pwd")
class TeenagerPwdActivity : teenager.Hilt_TeenagerPwdActivity() {
    private lateinit var binding: TeenagerPwdBinding

    /**
     * Holds the set-stage entry for comparison in the confirm stage; it stays null until the set
     * stage completes.
     */
    private var password: String? = null
    /**
     * One of the companion constants. It is 0 only until initView picks a stage, and no listener
     * branch matches 0.
     */
    private var mode = 0
    private var defaultTextColor = 0
    private var errorColor = 0
    private var teenagerMode = false

    @Inject
    lateinit var sp: SharedPreferences

    override fun setContentViewByDataBinding() {
        binding = TeenagerPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads teenagerMode to choose the starting stage.
        initIntent()
        // Also loads defaultTextColor and errorColor, which every stage method and error path
        // uses.
        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.passwordInput.setOnCompleteListener { content: String ->
            when (mode) {
                MODE_SET -> {
                    password = content
                    // Cleared before switching so the confirm entry starts empty.
                    binding.passwordInput.clear()
                    showConfirmPasswordStage()
                }
                MODE_CONFIRM -> {
                    // On a mismatch mode stays CONFIRM, so the user retries against the same
                    // stored password; only setupButton returns to the set stage.
                    if (content == password) {
                        showLoading()
                        requestEnableTeenagerMode(content)
                    } else {
                        binding.passwordInput.clear()
                        binding.tipText.text = "两次输入密码不一致"
                        binding.tipText.setTextColor(errorColor)
                    }
                }
                // Sent without a local check, because a wrong password comes back through
                // onResultError in requestDisableTeenagerMode.
                MODE_VERIFY -> {
                    showLoading()
                    requestDisableTeenagerMode(content)
                }
            }
        }
        // Returns to the set stage; the old stored password stays until the next set-stage entry
        // overwrites it.
        binding.setupButton.setOnClickListener {
            showSetPasswordStage()
            binding.passwordInput.clear()
        }
    }

    fun requestEnableTeenagerMode(password: String) {
        // Builds the request with argument 3 where the disable path uses 2, and both paths send it
        // with 2414.
        val call = ApiClient.instance
            .request(
                MainApi.sendProtocolN(
                    ApiRequests.buildPasswordRequest(3, password),
                    2414,
                )
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY)),
            )
        call.subscribe(object : ApiObserver<Any>() {
            override fun onNext(o: Any) {
                hideLoading()
                ToastUtils.showToast(R.string.teenager_mode_open)
                // The preference and the in-memory flag are written together so later reads from
                // either one agree.
                sp.edit().putBoolean("teenager_open", true).apply()
                AppSettings.isTeenagerOpen = true
                // Only the enable path opens another screen; the disable path reports RESULT_OK to
                // its caller instead.
                ActivityNavigator.openTeenagerMode(true, true)
                finish()
            }

            // Only clears the loading state; any other error feedback comes from ApiObserver's own
            // onError.
            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        })
    }

    fun requestDisableTeenagerMode(password: String) {
        val call = ApiClient.instance
            .request(
                MainApi.sendProtocolN(
                    ApiRequests.buildPasswordRequest(2, password),
                    2414,
                )
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY)),
            )
        call.subscribe(object : ApiObserver<Any>() {
            override fun onNext(o: Any) {
                hideLoading()
                ToastUtils.showToast("青少年模式已关闭")
                sp.edit().putBoolean("teenager_open", false).apply()
                AppSettings.isTeenagerOpen = false
                setResult(RESULT_OK)
                finish()
            }

            // Treated as a wrong password: the input is cleared and a red tip is shown while the
            // mode stays VERIFY for another try.
            override fun onResultError(ex: ApiException) {
                super.onResultError(ex)
                hideLoading()
                binding.passwordInput.clear()
                binding.tipText.text = "输入密码有误"
                binding.tipText.setTextColor(errorColor)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        })
    }

    fun showConfirmPasswordStage() {
        mode = MODE_CONFIRM
        binding.titleText.text = "确认密码"
        binding.tipText.text = "请再次输入你刚才的密码"
        binding.tipText.setTextColor(defaultTextColor)
    }

    fun showSetPasswordStage() {
        mode = MODE_SET
        binding.titleText.text = "设置独立密码"
        binding.tipText.text = "开启青少年模式需要独立密码"
        binding.tipText.setTextColor(defaultTextColor)
    }

    fun showVerifyPasswordStage() {
        mode = MODE_VERIFY
        binding.titleText.text = "请输入密码"
        binding.tipText.text = "输入密码确认关闭青少年模式"
        binding.tipText.setTextColor(defaultTextColor)
    }

    override fun finish() {
        // Runs on every exit, including the toolbar back button and both success callbacks, so the
        // keyboard never outlives the screen.
        KeyboardUtils.hideKeyboard(binding.passwordInput)
        super.finish()
    }

    fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        defaultTextColor = ContextCompat.getColor(context, R.color.imi_text_color)
        errorColor = Color.RED
        if (teenagerMode) {
            showVerifyPasswordStage()
        } else {
            showSetPasswordStage()
        }
    }

    fun initIntent() {
        teenagerMode = intent.getBooleanExtra("teenager_mode", false)
    }

    companion object {
        const val MODE_SET = 1
        const val MODE_CONFIRM = 2
        const val MODE_VERIFY = 3
    }
}

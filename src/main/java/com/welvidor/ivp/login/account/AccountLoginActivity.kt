/*
 * Runs a login screen where the user types an account (an email address or a phone number) and a
 * password. The input is checked locally before BaseLoginViewModel is asked to log in. The screen
 * watches two things from the view model: a loading flag that shows or hides the loading view, and
 * a one-time previousUserInfo event. When that event arrives, the screen opens sex setting, posts
 * FinishLoginActivityEvent on EventBus and closes itself.
 */
package com.welvidor.ivp.login.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import app.login.injection.BaseAccountLoginActivity
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import com.welvidor.natives.ivp.common.bean.event.FinishLoginActivityEvent
import app.common.PhoneValidator
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAccountLoginBinding
import app.common2.ConsumableEvent
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import login.util.SexSettingLauncher.launchSexSetting
import app.util.ToastUtils
import util.noFastClick

@AndroidEntryPoint
class AccountLoginActivity : BaseAccountLoginActivity() {
    /**
     * This is lateinit and is set only in setContentViewByDataBinding, so initView, initEvent and
     * hideKeyboard fail if they run before that.
     */
    private lateinit var binding: ActivityAccountLoginBinding
    /**
     * Because viewModels() scopes the view model to this activity, it outlives configuration
     * changes, and its LiveData hands the latest value to the new observer after recreation.
     */
    private val viewModel2: BaseLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        observeViewModel()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityAccountLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initView() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun initEvent() {
        binding.root.setOnClickListener { hideKeyboard() }

        // Once the username field gains focus, the keyboard is forced to stay visible, and nothing
        // resets that when focus leaves.
        binding.username.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        binding.login.setOnClickListener {
            it.noFastClick {
                hideKeyboard()
                attemptLogin()
            }
        }

        binding.forgotPassword.setOnClickListener {
            it.noFastClick {
                RetrievePasswordActivity.start2(context)
            }
        }
    }

    private fun observeViewModel() {
        // This observer receives successful logins started by attemptLogin.
        viewModel2.previousUserInfo.observe(this, ::onLoginSuccess2)
        viewModel2.loading.observe(this, ::onLoadingChanged)
    }

    private fun onLoadingChanged(isShow: Boolean) {
        toggleLoading(isShow)
    }

    private fun onLoginSuccess2(event: ConsumableEvent<PreviousUserInfo>) {
        // When consume() gives null, the method returns before navigating, so nothing below runs
        // for that event.
        val previousInfo = event.consume() ?: return

        launchSexSetting(context, previousInfo)
        EventBus.getDefault().post(FinishLoginActivityEvent())
        finish()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.username)
    }

    private fun attemptLogin() {
        // 获取输入.
        val username = binding.username.text.toString().trim { it <= ' ' }
        val pwd = binding.password.text.toString().trim { it <= ' ' }

        if (username.isEmpty()) {
            ToastUtils.showToast("请输入账号")
            binding.username.requestFocus()
            return
        }

        // A single '@' is enough to choose email validation, and any other input is checked as a
        // phone number.
        if (username.contains("@")) { // 如果是邮箱
            if (!PhoneValidator.isValidEmail(username)) {
                ToastUtils.showToast(R.string.imi_input_correct_email_format_hint)
                binding.username.requestFocus()
                return
            }
        } else { // 如果是手机号
            if (!PhoneValidator.isValidPhone(username)) {
                ToastUtils.showToast(R.string.imi_need_correct_num)
                binding.username.requestFocus()
                return
            }
        }
        // The length is counted after trimming, so "  12345 " becomes "12345", which has 5
        // characters and is rejected.
        if (pwd.length < 6) {
            ToastUtils.showToast(R.string.imi_input_correct_pwd_hint)
            binding.password.requestFocus()
            return
        }

        // This is reached only when every check above passes, and the outcome comes back through
        // the previousUserInfo and loading observers.
        viewModel2.reqLoginByAccount(username, pwd)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountLoginActivity::class.java))
        }
    }
}

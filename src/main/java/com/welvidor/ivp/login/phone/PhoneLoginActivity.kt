/*
 * Runs a standalone phone-number login. A valid number from the phone field is sent to
 * BaseLoginViewModel to request a code. The view model's code-sent event starts a 30-second resend
 * countdown, and typing a six-digit code logs in with the stored number. On a login result the
 * user info goes to the sex-setting screen, an event is posted to close the other login screens,
 * and the activity finishes. The countdown timer is shared by the code-sent, login-result and
 * destroy paths.
 */
package com.welvidor.ivp.login.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.viewModels
import app.common.PhoneValidator
import keyboard.KeyboardUtils
import app.util.ToastUtils
import app.util.TouchAreaHelper
import util.noFastClick
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.bean.event.FinishLoginActivityEvent
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityPhoneLoginBinding
import login.util.SexSettingLauncher
import org.greenrobot.eventbus.EventBus

/**
 * 手机快捷登录
 */
@AndroidEntryPoint
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {

    private lateinit var binding: ActivityPhoneLoginBinding
    private val viewModel by viewModels<BaseLoginViewModel>()

    /**
     * Only requestCode assigns this, and the code watcher reads it, so a login uses the number
     * from the last code request rather than the field's current text; it stays empty until a code
     * is requested.
     */
    private var phoneNumber = ""

    /**
     * Keeps the latest countdown so the login-result observer and onDestroy can cancel it; it is
     * null until the first code is sent.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun initEvent() {
        binding.root.setOnClickListener {
            hideKeyboard()
        }

        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            // 手机号输入框获得焦点时弹出键盘
            if (hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        binding.codeStatus.setOnClickListener {
            it.noFastClick {
                requestCode()
            }
        }

        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            // Sends a login each time the trimmed text becomes exactly six characters; for
            // example, typing a sixth digit after "12345" sends "123456", and deleting and
            // retyping a digit sends again.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val inputCode = s.toString().trim()
                    if (inputCode.length == 6) {
                        viewModel.reqLoginByCode(phoneNumber, inputCode)
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        // The observer returns when consume yields null, so only an unconsumed event shows the
        // toast, resets the code field and restarts the countdown.
        viewModel.toastState.observe(this) { result ->
            result.consume() ?: return@observe
            ToastUtils.showShort("验证码已发送至您的手机")
            binding.phoneInput.clearFocus()
            // Emptying the field drops any earlier code so a fresh one is typed; the empty text
            // does not reach the six-character login trigger.
            binding.codeInput.setText("")
            binding.codeInput.requestFocus()
            startCountDown()
        }

        viewModel.previousUserInfo.observe(this) { it ->
            cancelCountDown()
            it.consume()?.let { userInfo ->
                SexSettingLauncher.launchSexSetting(context, userInfo)
                EventBus.getDefault().post(FinishLoginActivityEvent())
                finish()
            }
        }

        viewModel.loading.observe(this) { loading ->
            toggleLoading(loading)
        }
    }

    private fun initView() {

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        TouchAreaHelper.expandTouchArea(binding.codeStatus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        observeViewModel()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.phoneInput)
    }


    private fun requestCode() {
        // The predicate trim removes leading and trailing characters at or below a space, which
        // covers spaces and control characters.
        phoneNumber = binding.phoneInput.text.toString().trim { it <= ' ' }
        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            ToastUtils.showShort(R.string.imi_need_correct_num)
            binding.phoneInput.requestFocus()
            return
        }
        viewModel.verifyAccount(-1, phoneNumber)
    }

    private fun startCountDown() {
        // The label is both deactivated and disabled, so it shows the countdown and ignores taps
        // until onFinish restores both.
        binding.codeStatus.isActivated = false
        binding.codeStatus.isEnabled = false
        countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 29,400 ms left gives 29 and shows "29s". A tick
                // below 1,000 ms gives 0 and shows the same resend text that onFinish sets.
                val leftTime = millisUntilFinished / 1000
                if (leftTime > 0) {
                    binding.codeStatus.text = "${leftTime}s"
                } else {
                    binding.codeStatus.text = "重新发送"
                }
            }

            override fun onFinish() {
                binding.codeStatus.text = "重新发送"
                binding.codeStatus.isActivated = true
                binding.codeStatus.isEnabled = true
            }
        }.start()
    }

    override fun setContentViewByDataBinding() {
        // initView, initEvent and observeViewModel all read binding, and only this method assigns
        // it, so it must have run by the time super.onCreate returns.
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks no longer write to the views of a destroyed activity.
        cancelCountDown()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

}

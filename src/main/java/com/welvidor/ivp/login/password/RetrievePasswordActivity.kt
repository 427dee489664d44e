/*
 * Resets a password from a phone number, a new password and an SMS code, with each step driven by
 * view model events. Tapping the send button checks the phone and the password length, then asks
 * the view model to verify the account. A toast event then clears and focuses the code field and
 * starts a 30-second resend countdown. When the code reaches six characters, resetPassword runs
 * with the phone and password stored by the last submit, so submit must run before any code is
 * typed. Other events finish the login flow, re-enable resending, offer a phone-password login
 * dialog or clear the code after an error.
 */
package com.welvidor.ivp.login.password

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.viewModels
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.code.VerificationCodeViewModel
import com.welvidor.natives.ivp.common.bean.event.FinishLoginActivityEvent
import app.common.PhoneValidator
import dagger.hilt.android.AndroidEntryPoint
import login.binding.ActivityRetrievePasswordBinding
import app.dialog.CustomAlertDialog
import org.greenrobot.eventbus.EventBus
import keyboard.KeyboardUtils
import login.util.SexSettingLauncher
import app.util.ToastUtils
import app.util.TouchAreaHelper
import util.noFastClick

/**
 * 修改密码
 */
@AndroidEntryPoint
class RetrievePasswordActivity : Hilt_RetrievePasswordActivity() {
    /**
     * Lateinit: it is read by nearly every method here and is only assigned in
     * setContentViewByDataBinding.
     */
    private lateinit var binding: ActivityRetrievePasswordBinding

    private val viewModel by viewModels<VerificationCodeViewModel>()

    /**
     * These are set at the start of submit, even when validation then fails, and are later read by
     * the code watcher and the register dialog.
     */
    private var phone: String = ""
    private var password: String = ""
    private var verificationCode: String = ""

    /**
     * Kept so that onDestroy and view model events can stop the countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun start2(context: Context) {
            val intent = Intent(context, RetrievePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that its callbacks do not update the views after the screen is
        // destroyed.
        cancelCountDown()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityRetrievePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        TouchAreaHelper.expandTouchArea(binding.codeStatus)
    }

    private fun initEvent() {
        binding.root.setOnClickListener {
            hideKeyboard()
        }

        binding.phone.setOnFocusChangeListener { _, i ->
            if (i) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        binding.codeStatus.setOnClickListener {
            it.noFastClick {
                submit()
            }
        }

        binding.verificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    verificationCode = this.toString().trim()
                    // Fires on any edit that leaves exactly six trimmed characters. For example,
                    // pasting "123456 " fires, a seventh character does not, and deleting back to
                    // six fires again.
                    if (verificationCode.length == 6) {
                        viewModel.resetPassword(phone, password, verificationCode)
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        viewModel.toastState.observe(this) {
            // A null from consume ends the handler, so the countdown starts only when consume
            // yields a value.
            it.consume() ?: return@observe
            binding.phone.clearFocus()
            binding.verificationCode.setText("")
            binding.verificationCode.requestFocus()
            startCountDown()
        }
        viewModel.previousUserInfo.observe(this) {
            // Cancels on every emission, even when consume yields nothing to launch.
            cancelCountDown()
            it.consume()?.let { previousUserInfo ->
                SexSettingLauncher.launchSexSetting(context, previousUserInfo)
                // 关闭整个登录流程界面
                EventBus.getDefault().post(FinishLoginActivityEvent())
                finish()
            }
        }
        viewModel.loading.observe(this) { isLoading ->
            toggleLoading(isLoading)
        }

        viewModel.modifyResultLiveData.observe(this) {
            // Only a consumed true stops the countdown and re-enables resending at once.
            if (it.consume() == true) {
                cancelCountDown()
                resetSendButton()
            }
        }

        viewModel.captchaResult.observe(this) {
            // Only a consumed true opens the dialog.
            if (true == it.consume()) {
                showRegisterHintDialog()
            }
        }

        viewModel.errorMessage.observe(this) {
            ToastUtils.showToast(it)
            binding.verificationCode.setText("")
            binding.verificationCode.requestFocus()
        }
    }

    private fun submit() {
        // The trim predicate strips spaces and control characters from both ends.
        phone = binding.phone.text.toString().trim { it <= ' ' }
        password = binding.password.text.toString().trim { it <= ' ' }
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.showToast(R.string.imi_need_correct_num)
            binding.phone.requestFocus()
            return
        }
        // Accepts lengths 6 to 12 inclusive. For example, 5 or 13 characters are rejected and
        // focus moves to the password field.
        if (password.length < 6 || password.length > 12) {
            ToastUtils.showToast(R.string.imi_input_correct_pwd_hint)
            binding.password.requestFocus()
            return
        }
        viewModel.verifyAccount(-1, phone)
    }

    private fun showRegisterHintDialog() {
        CustomAlertDialog.Builder(context).setMessage(R.string.register_hint)
            .setPositiveButton(
                "是",
            ) { _, _ ->
                viewModel.loginByPhonePassword(phone, password, verificationCode)
            }.setNegativeButton("否") { dialog: DialogInterface, _ -> dialog.dismiss() }.create().show()
    }

    private fun startCountDown() {
        binding.codeStatus.isActivated = false
        binding.codeStatus.isEnabled = false
        // Runs 30000 ms with 1000 ms ticks. Integer division turns 29850 ms into "29s", and any
        // tick under 1000 ms shows the resend text instead.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = millisUntilFinished / 1000
                if (second > 0) {
                    binding.codeStatus.text = second.toString() + "s"
                } else {
                    binding.codeStatus.text = "重新发送"
                }
            }

            override fun onFinish() {
                resetSendButton()
            }
        }.apply {
            start()
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Called both when the countdown finishes and when the view model reports a successful modify
     * result.
     */
    private fun resetSendButton() {
        binding.codeStatus.text = "重新发送"
        binding.codeStatus.isActivated = true
        binding.codeStatus.isEnabled = true
    }

    private fun hideKeyboard() {
        // Hides the keyboard using the phone field; it is called when the root view is tapped.
        KeyboardUtils.hideKeyboard(binding.phone)
    }
}

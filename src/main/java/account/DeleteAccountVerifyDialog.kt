/*
 * Runs an SMS check before account deletion, in a dialog that cannot be cancelled by back press or
 * by touching outside. The send-code button checks that the entered phone equals the session's
 * mobile number, then requests a code and starts a 60-second countdown. The verify button checks
 * the phone again, requires a non-empty code, and posts phone, code and session user id. Success
 * calls onDelete and dismisses the dialog. A phone mismatch on either button calls onCancel and
 * dismisses at once, so a listener set before any click hears both outcomes.
 */
package account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import observer.ApiObserver
import ui.base.BaseDialogFragment
import app.im.UserSessionStore
import app.response.ResponseInfo200Mapper
import app.ui.binding.DialogDeleteAccountVerifyBinding
import app.util.ToastUtils
import com.yiqizhumeng.wm.R
import keyboard.KeyboardUtils
import network.ServiceFactory

class DeleteAccountVerifyDialog : BaseDialogFragment() {

    /**
     * onDelete runs only after the verify request emits a value. onCancel runs whenever the typed
     * phone fails isPhoneValid.
     */
    interface OnDeleteListener {
        fun onDelete()
        fun onCancel()
    }

    companion object Factory {
        /**
         * The arguments bundle is empty; the dialog takes all its input from the views and
         * UserSessionStore.
         */
        fun newInstance(): DeleteAccountVerifyDialog {
            val args = Bundle()

            val fragment = DeleteAccountVerifyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This holds the running countdown so onDestroyView can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This is the number shown on the send button. It is reset to 60 per countdown and decremented
     * after each tick is drawn.
     */
    private var countdownSeconds = 60
    /**
     * The listener is nullable, so callbacks are silently skipped when none was set.
     */
    private var listener: OnDeleteListener? = null
    private lateinit var binding: DialogDeleteAccountVerifyBinding

    fun setOnDeleteListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run after the dialog exists. It leaves the buttons or a verify result as the
        // only ways to close.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_delete_account_verify,
            container,
            false
        )
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer keeps onTick and onFinish from writing to the binding after this
        // view is gone.
        KeyboardUtils.hideKeyboard(binding.phoneInput)
        countDownTimer?.cancel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sendCodeButton.setOnClickListener { onConfirmClick(it) }
        binding.verifyButton.setOnClickListener { onVerifyClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // Focus moves to the code field first, so the user can type the code while the countdown
        // runs.
        binding.codeInput.requestFocus()
        val phoneNum = binding.phoneInput.text.toString().trim()
        if (isPhoneValid(phoneNum)) {
            sendCode(phoneNum)
            // The countdown starts right away and does not wait for the send request to succeed.
            startCountdown()
        } else {
            notifyCancel()
            dismiss()
        }
    }

    private fun onVerifyClick(view: View) {
        val phoneNum = binding.phoneInput.text.toString().trim()
        // The phone is rechecked here because the field can be edited after the code was sent.
        if (!isPhoneValid(phoneNum)) {
            notifyCancel()
            dismiss()
            return
        }
        val verifyCode = binding.codeInput.text.toString().trim()
        if (!isCodeValid(verifyCode)) {
            ToastUtils.showToast("验证码不能为空")
            return
        }
        verifyCode(phoneNum, verifyCode)
        // The request is asynchronous. The keyboard hides at once, but dismissal waits for onNext
        // in verifyCode.
        KeyboardUtils.hideKeyboard(binding.codeInput)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun verifyCode(mobileNo: String, code: String) {
        val params = HashMap<String, Any>()
        params["mobileNo"] = mobileNo
        params["code"] = code
        params["userId"] = UserSessionStore.getUid2()
        val body = ServiceFactory.createBeanRequestBody(params)
        // Only onNext is overridden, so the dialog stays open unless a value gets through
        // ResponseInfo200Mapper.
        ServiceFactory.getMobileService()
            .request(2438, body)
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    listener?.onDelete()
                    dismiss()
                }
            })
    }

    /**
     * This sends the same fields as verifyCode except the code. Success only shows a toast.
     */
    private fun sendCode(mobileNo: String) {
        val params = HashMap<String, Any>()
        params["mobileNo"] = mobileNo
        params["userId"] = UserSessionStore.getUid2()
        val body = ServiceFactory.createBeanRequestBody(params)
        ServiceFactory.getMobileService()
            .send(2437, body)
            .flatMap(ResponseInfo200Mapper())
            .subscribe(SendCodeObserver())
    }

    private fun startCountdown() {
        countdownSeconds = 60
        // The timer runs 60000 ms with 1000 ms ticks. The button shows 60, then 59, and so on, and
        // stays disabled until onFinish re-enables it and restores its label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCodeButton.apply {
                    isEnabled = false
                    text = getString(R.string.delete_account_countdown, countdownSeconds)
                }
                countdownSeconds--
            }

            override fun onFinish() {
                binding.sendCodeButton.apply {
                    isEnabled = true
                    text = getString(R.string.delete_account_send_code)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun isCodeValid(verifyCode: String): Boolean {
        // Callers trim first, so a whitespace-only code counts as empty.
        return verifyCode.isNotEmpty()
    }

    // Only the phone number bound to the current account is accepted.
    private fun isPhoneValid(phoneNum: String): Boolean {
        return phoneNum.isNotEmpty() && phoneNum == UserSessionStore.getMobileNo2()
    }

    /**
     * This is a nested, not inner, class, so it holds no reference to the dialog and only shows a
     * toast.
     */
    private class SendCodeObserver : ApiObserver<Any>() {
        override fun onNext(response: Any) {
            ToastUtils.showToast("验证码已发送")
        }
    }

    private fun notifyCancel() {
        listener?.onCancel()
    }
}

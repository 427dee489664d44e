/*
 * Shows a confirmation dialog that names the user and an account number, then holds back the
 * confirm action for a short countdown. newInstance puts both values in the arguments bundle, and
 * onAttach reads them back. onViewCreated fills in the message and starts a CountDownTimer that
 * rewrites the confirm button once per second. Only when the timer finishes does the confirm
 * button get a click handler, which calls the registered listener and then dismisses the dialog.
 */
package account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseDialogFragment
import app.im.UserSessionStore
import app.ui.binding.DeleteAccountConfirmBinding
import androidx.core.text.HtmlCompat
import com.yiqizhumeng.wm.R
import androidx.databinding.DataBindingUtil

/**
 * DeleteAccountConfirmDialog - 注销账号确认对话框
 * 功能：
 * 1. 显示用户昵称和账号ID
 * 2. 3秒倒计时后才可点击确定按钮
 */
class DeleteAccountConfirmDialog : BaseDialogFragment() {

    /**
     * 确认监听器接口
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Optional; when it is null, confirming only dismisses the dialog.
     */
    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    private lateinit var binding: DeleteAccountConfirmBinding
    private lateinit var countDownTimer: CountDownTimer
    private var nickname: String = ""
    private var userId: Int = 0
    /**
     * Starts at COUNTDOWN_SECONDS (3) and drops by one on each tick. It is shown in the button
     * label before it is decremented.
     */
    private var countdownSeconds = COUNTDOWN_SECONDS

    companion object {
        /**
         * Passes the values through arguments under the keys "nickname" and "userId", which
         * onAttach reads back.
         */
        fun newInstance(nickname: String, userId: Int): DeleteAccountConfirmDialog {
            val dialog = DeleteAccountConfirmDialog()
            val args = Bundle()
            args.putString("nickname", nickname)
            args.putInt("userId", userId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing nickname becomes an empty string.
        nickname = arguments?.getString("nickname") ?: ""
        // If arguments exist but have no "userId" key, the id becomes 0. The fallback to
        // UserSessionStore.getUid2() applies only when arguments is null.
        userId = arguments?.getInt("userId", 0) ?: UserSessionStore.getUid2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_delete_account_confirm, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so onTick and onFinish no longer write to the binding of a destroyed
        // view. This relies on startConfirmCountdown having run in onViewCreated, because
        // countDownTimer is lateinit.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 63 = FROM_HTML_MODE_COMPACT
        binding.tvMessage.text = HtmlCompat.fromHtml(
            getString(R.string.delete_account_confirm_message, nickname, userId),
            63
        )
        // Cancel works at once, unlike confirm, whose handler is attached only when the countdown
        // ends.
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        startConfirmCountdown()
    }

    private fun startConfirmCountdown() {
        // The timer runs for COUNTDOWN_SECONDS * 1000L = 3000 ms and ticks every 1000 ms. The Long
        // literal keeps the product in Long.
        countDownTimer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnConfirm.apply {
                    setTextColor(GRAY_COLOR)
                    text = HtmlCompat.fromHtml(
                        getString(R.string.delete_account_confirm, countdownSeconds),
                        63
                    )
                }
                // The label is built before this decrement, so the first tick shows 3 and each
                // later tick shows one less.
                countdownSeconds--
            }

            override fun onFinish() {
                binding.btnConfirm.apply {
                    setTextColor(Color.BLACK)
                    isEnabled = true
                    text = getString(R.string.imi_common_button_ok)
                    // This is the only place the confirm click handler is attached, so taps before
                    // the timer finishes trigger nothing from this code.
                    setOnClickListener { onConfirmButtonClick(it) }
                }
            }
        }.start()
    }

    /**
     * 确认按钮点击 - 触发确认回调并关闭对话框
     */
    fun onConfirmButtonClick(view: View) {
        // The listener runs first and the dialog then dismisses itself.
        listener?.onConfirm()
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }
}

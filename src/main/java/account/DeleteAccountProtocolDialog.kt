/*
 * Shows the account deletion agreement in a WebView inside a dialog that back presses and outside
 * taps cannot dismiss. The agree button only becomes usable after a ten-second countdown.
 * onViewCreated starts the timer, loads the agreement page and wires up both buttons. On each tick
 * the timer keeps the agree button disabled, and it enables the button when it finishes. Agreeing
 * calls the listener and closes the dialog, while cancelling only closes it.
 */
package account

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.base.BaseDialogFragment
import app.request.AgreementUrls
import app.ui.binding.DeleteAccountProtocolBinding
import app.util.Logger
import androidx.core.text.HtmlCompat
import com.yiqizhumeng.wm.R
import androidx.databinding.DataBindingUtil

/**
 * DeleteAccountProtocolDialog - 注销账号协议确认对话框
 */
class DeleteAccountProtocolDialog : BaseDialogFragment() {

    interface ProtocolListener {
        fun onConfirm()
    }

    private var listener: ProtocolListener? = null

    fun setListener(listener: ProtocolListener) {
        this.listener = listener
    }

    private lateinit var binding: DeleteAccountProtocolBinding
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Kept separately from COUNTDOWN_SECONDS and must match the 10000 ms timer length. The first
     * tick shows 10 and each later tick shows one less.
     */
    private var countdownSeconds = 10

    companion object {
        fun newInstance() = DeleteAccountProtocolDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! assumes the dialog already exists at this point in the lifecycle. These two calls
        // leave the explicit buttons as the only way out.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_delete_account_protocol, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling keeps ticks from touching the binding once the view is gone. countDownTimer
        // is lateinit and is set in onViewCreated.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startCountdown()
        loadProtocolPage()

        // The agree listener is attached immediately. What keeps it inert during the countdown is
        // isEnabled = false in onTick.
        binding.btnAgree.setOnClickListener { onAgreeClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(10000L, 1000) {
            override fun onFinish() {
                binding.btnAgree.apply {
                    // Enabling the button here is what makes onAgreeClick reachable.
                    isEnabled = true
                    setTextColor(Color.BLACK)
                    text = getString(R.string.delete_account_protocol_confirm)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.btnAgree.apply {
                    // Disabled again on every tick, so the button stays off for the whole
                    // countdown.
                    isEnabled = false
                    // 63 = FROM_HTML_MODE_COMPACT
                    text = HtmlCompat.fromHtml(
                        getString(R.string.delete_account_protocol_countdown, countdownSeconds),
                        63
                    )
                }
                // Decremented after the label is built, so the label shows the value from before
                // this tick.
                countdownSeconds--
            }
        }.start()
    }

    private fun loadProtocolPage() {
        var url = AgreementUrls.deleteAccountUrl()
        Logger.i(url)
        binding.web.apply {
            webViewClient = ProtocolWebViewClient()
            loadUrl(url)
        }
    }

    /**
     * Calls the listener, if one is set, before dismissing.
     */
    fun onAgreeClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    private class ProtocolWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.i("--->  ${view?.url}")
            // Returning false lets the WebView load every link itself, so navigation stays inside
            // the dialog.
            return false
        }
    }
}

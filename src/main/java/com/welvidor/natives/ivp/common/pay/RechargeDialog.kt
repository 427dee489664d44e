/*
 * Shows a full-screen, bottom-anchored dialog in which the user types a custom recharge amount,
 * then reports the result through OnCustomRechargeListener. Options reach it only through
 * arguments: newInstance stores them, onAttach reads them, and onCreateView applies the dark
 * colours. The content starts hidden in onViewCreated. Each onResume schedules focusAmountInput,
 * which shows the content and the keyboard 250 ms later. The Enter key runs submitAmount, which
 * checks the amount and dismisses. Every dismissal goes through onDismiss and hideKeyboard, which
 * hide the content again and report that the input is no longer visible.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.sdk.R
import app.common.KeyboardObserver
import ui.base.BaseDialogFragment
import app.binding.LayoutRechargeInputBinding
import keyboard.KeyboardUtils
import app.shape.applyCircleShape
import app.util.AccountUtils
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils

/**
 * 费用输入框(支持暗黑主题)
 */
class RechargeDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; hideKeyboard, submitAmount and the delayed focus task all read it,
     * so they rely on the view having been created.
     */
    private lateinit var binding: LayoutRechargeInputBinding

    /**
     * Filled in onAttach from ARG_PAY_WAY and falls back to PayType.WX.value when there are no
     * arguments.
     */
    private var payWay: Int = PayType.WX.value

    /**
     * Read once in onCreateView, so changing it after the views are inflated does not recolour
     * them.
     */
    private var darkTheme: Boolean = false

    /**
     * Every callback goes through a safe call, so with no listener the events are simply dropped.
     */
    private var listener: OnCustomRechargeListener? = null

    /**
     * onAmountSelected fires only after an amount of at least 10 has passed submitAmount.
     * onInputVisibilityChanged(true) comes from the delayed focus and false from every dismissal.
     * onCancel fires only when the outside touch area is tapped.
     */
    interface OnCustomRechargeListener {

        /**
         * 输入自定义充值金额确认
         *
         * @param amount 输入的金额
         */
        fun onAmountSelected(amount: Int)

        /**
         * 输入框显示隐藏状态改变
         *
         * @param visible true为显示 false为隐藏
         */
        fun onInputVisibilityChanged(visible: Boolean)

        /**
         * 取消输入
         */
        fun onCancel()
    }

    /**
     * The listener is not stored in the arguments, so a fragment recreated by the system has none
     * until this is called again.
     */
    fun setCustomRechargeListener(onCustomRechargeListener: OnCustomRechargeListener) {
        this.listener = onCustomRechargeListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt returns 0 when the bundle exists but lacks the key; the PayType.WX.value fallback
        // applies only when arguments itself is null.
        payWay = arguments?.getInt(ARG_PAY_WAY) ?: PayType.WX.value
        darkTheme = arguments?.getBoolean(ARG_DARK_THEME, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = LayoutRechargeInputBinding.inflate(inflater, container, false)
        // The cancel path dismisses without calling onAmountSelected and then reports onCancel.
        this.binding.touchView.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        // Only the dark theme overrides the colours; the light theme keeps the layout's defaults.
        if (darkTheme) {
            binding.rechargeInputBackground.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.live_gray)
            )
            binding.amountInput.setTextColor(Color.WHITE)
            binding.editBackground.setBackgroundColor(Color.parseColor("#2e2e43"))
            binding.rechargeEditText.setTextColor(Color.WHITE)
        }
        applyCircleShape(binding.editBackground)
        // When this returns false, the hint defined in the layout stays.
        if (AccountUtils.shouldShowHint()) {
            binding.rechargeEditText.hint = "1元等于1000金豆"
        }
        KeyboardObserver(requireActivity()).observe()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hidden so nothing flashes before focusAmountInput shows the content together with the
        // keyboard.
        binding.root.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.i("onDismiss")
        // Runs before super so that the input is hidden and listeners hear
        // onInputVisibilityChanged(false) on every dismissal path.
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        Logger.i("onResume()")
        // Stretches the dialog window over the whole screen so the outside touch area covers it.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Rescheduled on every resume, so coming back to the screen shows the keyboard again and
        // fires onInputVisibilityChanged(true) once more.
        focusAmountInput()
        dialog?.setOnKeyListener(
            DialogInterface.OnKeyListener { _, keyCode, event ->
                Logger.i("keyCode: $keyCode")
                // Enter is consumed for both DOWN and UP so one press submits only once. Other
                // keys return false, so the dialog's default handling, such as Back, still
                // applies.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        submitAmount()
                    }
                    return@OnKeyListener true
                }
                false
            }
        )
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // A transparent window background lets only the layout's own backgrounds show; the
            // content is anchored to the bottom and uses the slide style.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wl = window.attributes
            wl.width = ScreenUtils.getScreenWidth(window.context)
            wl.height = ScreenUtils.getScreenHeight(window.context)
            wl.gravity = Gravity.BOTTOM
            window.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    /**
     * Hides the content, drops focus and closes the soft keyboard only while the input method is
     * active, then reports the input as hidden.
     */
    private fun hideKeyboard() {
        binding.root.visibility = View.GONE
        binding.rechargeEditText.clearFocus()
        val imm = binding.rechargeEditText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.rechargeEditText.windowToken, 0)
        }
        listener?.onInputVisibilityChanged(false)
    }

    /**
     * For example, "" or "abc" parses to null and "0" to 0, and both show the nomoney toast. A
     * number beyond Int range, such as "99999999999", also becomes null. "-5" or "9" shows the
     * not-enough toast and the dialog stays open. "10" dismisses and reports 10.
     */
    private fun submitAmount() {
        val amountStr = binding.rechargeEditText.text.toString().trim()
        val amount = amountStr.toIntOrNull()
        if (amount != null && amount != 0) {
            if (amount < 10) {
                ToastUtils.show(R.string.imi_toast_charge_chooseamount_nomoney_not_enough)
            } else {
                dismiss()
                listener?.onAmountSelected(amount)
            }
        } else {
            ToastUtils.show(R.string.imi_toast_charge_chooseamount_nomoney)
        }
    }

    private fun focusAmountInput() {
        binding.rechargeEditText.postDelayed({
            // If the dialog was dismissed within the 250 ms, nothing is shown, so true cannot be
            // reported after hideKeyboard has already reported false.
            if (dialog?.isShowing != true) return@postDelayed
            binding.root.visibility = View.VISIBLE
            KeyboardUtils.showKeyboard(binding.rechargeEditText)
            listener?.onInputVisibilityChanged(true)
        }, 250)
    }

    companion object {

        const val ARG_PAY_WAY = "pay_way"

        const val ARG_DARK_THEME = "dark_theme"

        /**
         * Arguments survive fragment recreation, so configuration belongs here rather than in
         * setters; darkTheme defaults to false.
         */
        fun newInstance(payWay: Int, darkTheme: Boolean = false): RechargeDialog {
            val fragment = RechargeDialog()

            val args = Bundle()
            args.putInt(ARG_PAY_WAY, payWay)
            args.putBoolean(ARG_DARK_THEME, darkTheme)
            fragment.arguments = args

            return fragment
        }
    }
}

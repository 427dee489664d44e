/*
 * Phone step shown inside LoginActivity. It validates the typed number, asks BaseLoginViewModel to
 * send a code, and on the code-sent event tells the host activity to open the phone login screen.
 * The code request and the login-way view's onClickWx action both run only when the protocol box
 * is checked. The binding lives from onCreateView to onDestroyView, and the view-model observer is
 * tied to the view lifecycle so it stops with it.
 */
package com.welvidor.ivp.login.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.PhoneValidator
import base.BaseLoginFragment
import app.util.Logger
import app.util.ToastUtils
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.widget.LoginWayView
import dagger.hilt.android.AndroidEntryPoint
import binding.FragmentPhoneLoginBinding
import app.common2.ConsumableEvent

/**
 * @see [com.welvidor.ivp.login.phone.PhoneLoginActivity] 启用单独Activity后废弃
 */
@AndroidEntryPoint
@Deprecated(
    "",
    replaceWith = ReplaceWith("com/welvidor/ivp/login/phone/PhoneLoginActivity.kt")
)
class PhoneLoginFragment : BaseLoginFragment() {

    private lateinit var viewModel: BaseLoginViewModel
    /**
     * This is nullable so onDestroyView can drop it; getBinding asserts non-null, so any use
     * outside onCreateView to onDestroyView throws.
     */
    private var binding: FragmentPhoneLoginBinding? = null

    private var phoneNumber: String? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initEditTextEvent() {
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally
        // after the cursor is shown.
        getBinding().phoneInput.setOnTouchListener { _: View?, _: MotionEvent? ->
            getBinding().phoneInput.isCursorVisible = true
            getBinding().phoneInput.requestFocus()
            false
        }

        getBinding().phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty
            }

            override fun afterTextChanged(s: Editable) {
                // The clear button is visible only for non-empty text, and every edit wipes any
                // error tip left by requestCode.
                getBinding().clearPhone.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                getBinding().errorTip.text = ""
            }
        })
    }

    /**
     * If the protocol is unchecked, this shows a toast and returns without running action.
     */
    private fun runIfProtocolAccepted(action: () -> Unit) {
        if (!getBinding().protocolView.isProtocolChecked()) {
            ToastUtils.showShort(R.string.login_protocol_toast)
            return
        }
        action()
    }

    private fun requestCode() {
        phoneNumber = getBinding().phoneInput.text.toString().trim { it <= ' ' }
        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            // Errors show in the inline tip rather than a toast; the next edit clears the tip.
            getBinding().errorTip.setText(R.string.imi_need_correct_num)
            getBinding().phoneInput.requestFocus()
            return
        }
        // phoneNumber was assigned a non-null string just above, so the assertion cannot fail
        // here.
        viewModel.verifyAccount(-1, phoneNumber!!)
    }

    override fun initEvent() {
        super.initEvent()
        initEditTextEvent()
        // observeViewModel reads viewModel, which initView assigns, so initView has to run before
        // initEvent.
        observeViewModel()
        getBinding().contentLayout.setOnClickListener {
            hideKeyboard(getBinding().phoneInput)
        }

        getBinding().clearPhone.setOnClickListener {
            getBinding().phoneInput.setText("")
        }


        getBinding().requestCodeButton.setOnClickListener {
            runIfProtocolAccepted {
                requestCode()
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        viewModel = ViewModelProvider(this)[BaseLoginViewModel::class.java]

        // This ties the protocol view to the fragment's own lifecycle rather than
        // viewLifecycleOwner.
        lifecycle.addObserver(getBinding().protocolView)

        val loginWayView = view.findViewById<LoginWayView>(R.id.login_way_view)
        loginWayView.setType(2)
        loginWayView.onClickWx = {
            runIfProtocolAccepted {
                requireLoginActivity().retryLoginAfterFailure()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun requireLoginActivity(): LoginActivity {
        // An unchecked cast that throws if the fragment is detached or hosted by any other
        // activity.
        return activity as LoginActivity
    }

    private fun getBinding(): FragmentPhoneLoginBinding {
        return binding!!
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner keeps callbacks from reaching a nulled binding after
        // onDestroyView.
        viewModel.toastState.observe(
            viewLifecycleOwner
        ) { codeSent: ConsumableEvent<Boolean> ->
            Logger.i("codeSent: $codeSent")
            // Focus is cleared on every emission, consumed or not, but navigation happens only for
            // an unconsumed event while the fragment is attached.
            getBinding().phoneInput.clearFocus()
            if (codeSent.consume() != null && activity != null) {
                val loginActivity = activity as LoginActivity?
                // The code step of this flow (CodeInputFragment) is in no file; the build enters the
                // code for a phone on PhoneLoginActivity.
                loginActivity?.navigateToPhoneLogin()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PhoneLoginFragment {
            return PhoneLoginFragment()
        }
    }
}

/*
 * Screen where the user binds a phone number by requesting and then submitting an SMS verification
 * code. Tapping send checks the number, calls the send-code API and starts a 60-second countdown
 * on the button, driven by a main-thread Handler. Tapping bind submits the code; on success the
 * session store is updated, and the number is returned as RESULT_OK before the screen closes. Both
 * requests are bound to the DESTROY event, so their callbacks do not run after the activity is
 * destroyed, and the countdown callback is removed in onDestroy.
 */
package com.welvidor.natives.ivp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.api.ProtocolApi
import app.common.PhoneValidator
import app.im.UserSessionStore
import app.request.ApiRequests
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.common.widget.ClearEditText
import com.trello.rxlifecycle3.android.ActivityEvent
import databinding.ActivityBindMobileBinding
import network.ApiClient
import observer.ApiObserver
import org.json.JSONObject
import request.PendingRequest
import ui.base.BaseActivity2
import keyboard.KeyboardUtils

@Route(path = "/app/activity/bind_mobile")
@StabilityInferred(parameters = 0)
class IvpBindMobileActivity : BaseActivity2(), View.OnClickListener {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent()
            intent.setClass(context, IvpBindMobileActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Seconds left before a new code may be requested; the countdown runnable counts it down and
     * sendVerifyCode restores it to 60.
     */
    private var countdownSeconds = 60
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var phoneInput: ClearEditText? = null
    private var codeInput: ClearEditText? = null
    private var mobileNo: String? = null

    private lateinit var binding: ActivityBindMobileBinding

    /**
     * Each run takes one second off and reposts itself after 1000 ms. Example: the first tap goes
     * 60→59 after 100 ms, and sixty runs later the value is 0, so the next run makes the button
     * clickable again and restores its background and label.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (countdownSeconds > 0) {
                countdownSeconds--
                handler.postDelayed(this, 1000)
                binding.btnSendVerify.setClickable(false)
                binding.btnSendVerify.text = getString(R.string.imi_verify_code_repeat, countdownSeconds.toString())
            } else {
                binding.btnSendVerify.setClickable(true)
                handler.removeCallbacks(this)
                binding.btnSendVerify.setBackgroundResource(R.drawable.ivp_common_btn)
                binding.btnSendVerify.setText(R.string.imi_activity_bind_send_verify)
            }
        }
    }

    private var pendingRequest: PendingRequest? = null
    /**
     * Set only after the server accepts the code; it decides whether pressing back still returns
     * the number.
     */
    private var verified = false
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                intent.putExtra("mobileNo", mobileNo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_send_verify) {
            // Keeps the entered number so the bind request and the returned result use the same
            // value that passed validation.
            mobileNo = phoneInput!!.text.toString()
            if (!PhoneValidator.isValid(mobileNo)) {
                showToast(R.string.imi_need_correct_num)
                return
            }
            sendVerifyCode()
        } else if (v.id == R.id.btn_bind_mobile) {
            submitVerifyCode()
        }
    }

    private fun onNavigationClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is already set here, because BaseActivity2 calls setContentViewByBinding during
        // super.onCreate.
        initToolbar()
        binding.btnSendVerify.setOnClickListener(this)
        findViewById<View>(R.id.btn_bind_mobile).setOnClickListener(this)
        phoneInput = findViewById(R.id.et_mobilenum)
        codeInput = findViewById(R.id.et_verification)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    override fun setContentViewByBinding() {
        binding = ActivityBindMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown from updating views after the activity is gone.
        handler.removeCallbacks(countdownRunnable)
    }

    private fun sendVerifyCode() {
        // Disabled at once so the code cannot be requested again while the countdown runs; the
        // countdown re-enables it at zero.
        binding.btnSendVerify.setClickable(false)
        binding.btnSendVerify.setBackgroundResource(0)
        binding.btnSendVerify.setBackgroundColor(ContextCompat.getColor(this, R.color.imi_bind_gray))

        val body = ApiRequests.buildPackageVerifyRequest(
            getUid(),
            mobileNo,
            "",
            ""
        )

        val api = ProtocolApi.requestRetry(
            body,
            2170
        )
        ApiClient.getInstance().request(
            api.compose(
                bindUntilEvent(
                    ActivityEvent.DESTROY
                )
            )
        )
            .subscribe(object : ApiObserver<JSONObject>() {
                public override fun onNext(data: JSONObject) {
                    showToast(getString(R.string.imi_activity_bind_check, mobileNo))
                }
            })
        // The countdown starts on the tap itself, not on a successful response, so a failed
        // request still locks the button for the full minute.
        handler.postDelayed(countdownRunnable, 100)
        // After a finished countdown the value is 0, and resetting it here, before the runnable
        // fires 100 ms later, starts the next countdown from 60 again.
        if (countdownSeconds == 0) {
            countdownSeconds = 60
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Once the code is verified, pressing back still hands the bound number to the caller
            // as RESULT_OK.
            if (verified) {
                val intent = Intent()
                intent.putExtra("mobileNo", mobileNo)
                setResult(Activity.RESULT_OK, intent)
            }
        }

        return super.dispatchKeyEvent(event)
    }

    private fun submitVerifyCode() {
        val code = codeInput!!.text.toString()
        // Only an empty code is rejected; whitespace or a wrong length is left for the server to
        // judge.
        if (code.equals("", ignoreCase = true)) {
            showToast(R.string.imi_need_verify_num)
            return
        }

        val body = ApiRequests.buildMobileVerifyRequest(
            getUid(),
            mobileNo,
            code
        )

        ApiClient.getInstance().request(
            ProtocolApi.requestRetry(body, 2171)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(data: JSONObject) {
                verified = true
                // The session store is updated before the result is set, so the caller already
                // sees the new number when it regains focus.
                UserSessionStore.updateMobileNo(mobileNo)
                val intent = Intent()
                intent.putExtra("mobileNo", mobileNo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard through the phone field whenever the screen leaves the foreground.
        phoneInput?.let { KeyboardUtils.hideKeyboard(it) }
    }
}

/*
 * Lets the user edit a short signature, save it to the server and hand the saved text back to the
 * activity that launched this one. The start method opens this screen for a result and puts the
 * current signature in the "sign" extra. initIntent prefills the editor from that extra. The
 * submit menu item trims the text and finishes at once when it matches the original. Otherwise it
 * posts the text through updateProfile, and SignatureSaveObserver returns RESULT_OK with a
 * "signature" extra.
 */
package com.welvidor.natives.ivp.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import binding.ActivityEditSignatureBinding
import app.response.ResponseInfoMapper
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.sdk.R
import observer.ApiObserver
import network.ServiceFactory
import profile.TextLengthLimiter
import keyboard.KeyboardUtils

class EditSignatureActivity : BaseActivity() {
    private lateinit var binding: ActivityEditSignatureBinding
    /**
     * Holds the raw extra, untrimmed. A null extra never equals the trimmed editor text, so
     * submitting an empty editor still sends a request.
     */
    private var initialSignature: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initIntent()
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_signature)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.profile_detail_submit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.submit -> {
                submitSignature()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    /**
     * Reads binding, so it depends on setContentViewByDataBinding having already assigned it.
     */
    private fun initView() {
        val editText = binding.signatureEditor
        // The limiter is registered as a text watcher on the editor and also drives counterView,
        // capping input at 20 units as it defines them.
        val filter = TextLengthLimiter(editText, null)
        filter.setMaxUnits(20)
        filter.counterView = binding.counterView
        editText.addTextChangedListener(filter)
    }

    private fun initIntent() {
        initialSignature = intent?.getStringExtra(EXTRA_SIGN)
        val sign = initialSignature
        if (!sign.isNullOrEmpty()) {
            binding.signatureEditor.apply {
                setText(sign)
                // Selecting the whole prefilled text lets the first keystroke replace it.
                setSelection(0, sign.length)
            }
        }
    }

    private fun submitSignature() {
        // Trimming happens before both the unchanged check and the upload, so " abc " and "abc"
        // are treated as the same text.
        val signature = binding.signatureEditor.text.trim().toString()
        // Nothing changed, no need to submit
        if (initialSignature == signature) {
            finish()
            return
        }
        val param = HashMap<String, Any>()
        param["signature"] = signature
        ServiceFactory.getAudioService().updateProfile(
            ServiceFactory.createRequestBody(
                param
            )
        )
            .map(ResponseInfoMapper())
            .subscribe(SignatureSaveObserver(signature, this))
    }

    /**
     * Only onNext is handled here; errors fall to ApiObserver's own handling, and the activity
     * stays open.
     */
    private class SignatureSaveObserver(
        private val signature: String,
        private val activity: EditSignatureActivity,
    ) : ApiObserver<Any>() {
        override fun onNext(data: Any) {
            val result = Intent()
            result.putExtra("signature", signature)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Enter is consumed for every event with that key code, both down and up, so the editor
        // never receives a newline.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            hideSoftKeyboard()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    private fun hideSoftKeyboard() {
        KeyboardUtils.hideKeyboard(binding.signatureEditor)
    }

    companion object {
        const val EXTRA_SIGN = "sign"

        /**
         * A null signature still writes the extra, so initIntent reads null and leaves the editor
         * empty.
         */
        fun start(activity: Activity, requestCode: Int, signature: String? = null) {
            val intent = Intent(activity, EditSignatureActivity::class.java)
            intent.putExtra(EXTRA_SIGN, signature)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

/*
 * Lets the user edit a nickname that starts filled from the "nickname" intent extra, with a
 * TextLengthLimiter capping the text at 10 units and updating a live counter. The submit menu item
 * trims the text and rejects it if it encodes to fewer than 4 bytes. Otherwise it asks for
 * confirmation in a dialog before sending the profile update. After the update the activity
 * returns the new name with RESULT_OK, stores today's date under a per-uid preference key, updates
 * the session store and finishes. The nickName field carries the trimmed text from validation
 * through the request to the result handler.
 */
package com.welvidor.natives.ivp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import ui.base.BaseActivity2
import databinding.EditNickBinding
import app.dialog.CustomAlertDialog
import keyboard.KeyboardUtils
import network.ServiceFactory
import observer.ApiObserver
import app.response.ResponseInfoMapper
import app.im.UserSessionStore
import app.util.PreferenceStore
import profile.TextLengthLimiter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Route(path = "/app/activity/nick")
class IvpEditNickActivity : BaseActivity2() {
    private lateinit var binding: EditNickBinding
    /**
     * Set only in validateAndSubmit; updateNickName and handleUpdateSuccess both read it, so it
     * must be filled before the dialog's confirm button can send it.
     */
    private var nickName = ""

    private fun validateAndSubmit() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard first so the toast or dialog that follows is not covered.
        inputMethodManager.hideSoftInputFromWindow(binding.nicknameEdit.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        nickName = binding.nicknameEdit.text.toString()
        // Strip leading and trailing spaces and control characters
        nickName = nickName.trim { it <= ' ' }
        // Kotlin's toByteArray defaults to UTF-8, so the minimum counts bytes and not characters:
        // "abc" is 3 bytes and is rejected, while two CJK characters are 6 bytes and pass.
        val nickNameForBytes = nickName.toByteArray()
        if (nickNameForBytes.size < 4) {
            showToast(getString(R.string.imi_toast_edit_nick_length_min))
        } else {
            showEditOnceDialog()
        }
    }

    private fun updateNickName() {
        val params = HashMap<String, Any>()
        params["nickName"] = nickName
        // Only the nickName key is sent; the reply passes through ResponseInfoMapper, and
        // handleUpdateSuccess runs from the observer's onNext.
        ServiceFactory.getAudioService().updateProfile(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    handleUpdateSuccess()
                }
            })
    }

    private fun handleUpdateSuccess() {
        val bundle = Intent()
        bundle.putExtra("nickname", nickName)
        setResult(Activity.RESULT_OK, bundle)
        // The date is formatted as yyyy-MM-dd in the device's time zone and stored under
        // "lastEditNick-<uid>", e.g. uid 42 gives key "lastEditNick-42".
        val uid = getUid()
        val c = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedTime = format.format(c.time)
        PreferenceStore.getDefault().putString("lastEditNick-$uid", formattedTime)
        UserSessionStore.updateNickName(nickName)
        finish()
    }

    private fun showEditOnceDialog() {
        CustomAlertDialog.Builder(this)
            .setTitle(getString(R.string.imi_const_tip_tip))
            .setMessage(getString(R.string.imi_edit_nick_once_day))
            .setPositiveButton(R.string.imi_edit_nick_yes) { dialog, _ ->
                updateNickName()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.imi_edit_nick_no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Consumes both the down and up events of Enter, so the field gets no newline and nothing
        // is submitted; the keyboard is only hidden.
        return if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nickname = intent.getStringExtra("nickname")
        // Turning off long-click blocks the long-press actions, such as paste, that could bypass
        // typing into the limited field.
        binding.nicknameEdit.isLongClickable = false
        val lengthLimiter = TextLengthLimiter(binding.nicknameEdit, null)
        lengthLimiter.setMaxUnits(10)
        lengthLimiter.setCounterView(binding.nicknameCount)
        // The watcher is attached before setText, so the initial nickname is also measured and
        // shown in the counter.
        binding.nicknameEdit.addTextChangedListener(lengthLimiter)

        binding.nicknameEdit.setText(nickname)
        // Requires the "nickname" extra: the !! throws if it is absent. Selecting the whole text
        // lets the first keystroke replace it.
        binding.nicknameEdit.setSelection(0, nickname!!.length)

        findViewById<View>(R.id.nickname_close).setOnClickListener {
            binding.nicknameEdit.text.clear()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_detail_submit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.submit -> {
                validateAndSubmit()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * onCreate reads binding right after super.onCreate, so it depends on this having run by then.
     */
    override fun setContentViewByBinding() {
        binding = EditNickBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.nicknameEdit)
    }
}

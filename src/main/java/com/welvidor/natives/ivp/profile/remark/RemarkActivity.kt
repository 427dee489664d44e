/*
 * Lets the user edit a remark for another user. The toolbar shows the nickname passed in the start
 * intent, the view model supplies the input hint, and the save menu item stores the trimmed text.
 * Saving hands the remark to the view model, returns it as the activity result, posts an
 * UpdateRemarkEvent on the default EventBus and closes the screen. binding is only assigned in
 * setContentViewByDataBinding, so that must have run before initView touches it.
 */
package com.welvidor.natives.ivp.profile.remark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.ActivityRemarkBinding
import com.welvidor.natives.ivp.base.assistedViewModel
import com.welvidor.natives.ivp.sdk.R
import app.remark.HiltRemarkActivity
import app.remark.UpdateRemarkEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import keyboard.KeyboardUtils

@AndroidEntryPoint
class RemarkActivity : HiltRemarkActivity() {

    companion object {
        /**
         * The extras are read back in initIntent under the keys userId and nickname, so both
         * places must use the same keys.
         */
        fun start(
            context: Context,
            targetId: String,
            nickname: String,
        ) {
            val intent = Intent(context, RemarkActivity::class.java).apply {
                putExtra("userId", targetId)
                putExtra("nickname", nickname)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRemarkBinding
    private lateinit var targetId: String
    private lateinit var nickname: String

    @Inject
    lateinit var remarkVMFactory: RemarkViewModel.RemarkViewModelFactory

    private val viewModel: RemarkViewModel by assistedViewModel {
        remarkVMFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        observeViewModel()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityRemarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The inflated menu supplies the save_remark item that onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.save_remark, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_remark -> {
                saveRemark()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open after this screen leaves the
        // foreground.
        hideKeyboard()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Enter is consumed after hiding the keyboard, so it never reaches the edit field as a
        // newline; every other key takes the default dispatch.
        return if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    private fun initIntent() {
        // A missing extra becomes an empty string, so both lateinit fields are set before initView
        // reads nickname.
        targetId = intent.getStringExtra("userId") ?: ""
        nickname = intent.getStringExtra("nickname") ?: ""
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(nickname)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // getHint returns nothing here; the hint reaches the field through the remarkHint observer
        // registered in observeViewModel.
        viewModel.getHint()
    }

    private fun observeViewModel() {
        viewModel.remarkHint.observe(this) { updateHint(it) }
    }

    private fun updateHint(hint: String) {
        binding.editRemark.hint = hint
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun saveRemark() {
        // Trimming first means input of only spaces is saved as an empty remark.
        val remark = binding.editRemark.text.trim().toString()
        viewModel.updateRemark(remark)
        // The same text goes to the caller as the remark extra with RESULT_OK, and to EventBus
        // subscribers together with the target id.
        val data = Intent().putExtra("remark", remark)
        setResult(RESULT_OK, data)
        EventBus.getDefault().post(UpdateRemarkEvent(targetId, remark))
        finish()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.editRemark)
    }
}

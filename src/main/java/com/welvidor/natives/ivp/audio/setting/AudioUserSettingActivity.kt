/*
 * Shows the audio user settings screen: it binds an AudioSettingViewModel to the layout, and that
 * view model loads and changes the settings. The screen opens a dialog for each message the view
 * model posts, and start logs an analytics event before launching the activity.
 */
package com.welvidor.natives.ivp.audio.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dialog.CustomAlertDialog
import app.ui.binding.ActivityAudioUserSettingBinding
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.umeng.analytics.MobclickAgent

class AudioUserSettingActivity : BaseActivity() {

    private lateinit var viewModel: AudioSettingViewModel

    private lateinit var binding: ActivityAudioUserSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AudioSettingViewModel::class.java)
        // The binding is assigned only in setContentViewByDataBinding, so that method must have
        // run before this line, or the lateinit access throws.
        binding.viewModel = viewModel
        // Lets the layout observe the view model's LiveData for as long as this activity's
        // lifecycle is active.
        binding.lifecycleOwner = this

        observeMessage()
    }

    private fun showDialog(message: String) {
        CustomAlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.imi_positive_btn_text_known, null)
            .create()
            .show()
    }

    private fun observeMessage() {
        // Each message opens a new dialog, and because the view model outlives a configuration
        // change, the last message is replayed to the new observer.
        viewModel.messageLive.observe(this, { message ->
            showDialog(message)
        })
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView<ActivityAudioUserSettingBinding>(
            this,
            R.layout.activity_audio_user_setting
        )
    }

    companion object {

        fun start(context: Context) {
            // Records the entry event with the caller's context before the screen opens.
            MobclickAgent.onEvent(context, "voice_setting_entry_clicked")
            context.startActivity(Intent(context, AudioUserSettingActivity::class.java))
        }
    }
}

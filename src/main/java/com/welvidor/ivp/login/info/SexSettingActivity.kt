/*
 * Lets a new user pick a gender and optionally enter an invitation code, then submits them with a
 * server-suggested avatar and nickname through RequiredInfoViewModel. onCreate attaches observers
 * and click listeners, keeps the confirm button disabled and requests the random avatar and
 * nickname, which are cached in fields as they arrive. Choosing a gender enables confirm, and only
 * the 女 choice shows the invitation field. A true saveSuccess opens the main screen, posts
 * LoginSuccessEvent and finishes; server errors appear as dialogs or toasts.
 */
package com.welvidor.ivp.login.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import app.common.ActivityNavigator
import app.common.DialogUtils2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySexSettingBinding
import org.greenrobot.eventbus.EventBus
import app.login.inject.InjectableSexSettingActivity
import app.util.Logger
import app.util.ToastUtils
import util.noFastClick

@AndroidEntryPoint
class SexSettingActivity : InjectableSexSettingActivity() {

    /**
     * Created on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel: RequiredInfoViewModel by lazy {
        ViewModelProvider(this).get(RequiredInfoViewModel::class.java)
    }

    private var previousUserInfo: PreviousUserInfo? = null
    private var avatarUrl = ""
    private var randomNickname = ""
    /**
     * Defaults to 男, but confirm stays disabled until a gender button is tapped, so every submit
     * follows an explicit choice.
     */
    private var gender = "男"

    /**
     * Assigned in setContentViewByDataBinding; it must be set before initView and initEvent use it
     * in onCreate, or the lateinit access throws.
     */
    private lateinit var binding: ActivitySexSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        observeViewModel()
        initView()
        initEvent()

        // Requested after the observers are attached so the results land in avatarUrl and
        // randomNickname; a submit before they arrive sends empty strings for them.
        viewModel.loadRandomAvatar()
        viewModel.loadRandomNickname()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivitySexSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initEvent() {
        binding.confirm.setOnClickListener { onSubmitClick() }
        binding.btnMan.setOnClickListener { onManClick() }
        binding.btnWoman.setOnClickListener { onWomanClick() }
    }

    private fun observeViewModel() {
        viewModel.avatarUrl.observe(this) { onAvatarChanged(it) }
        viewModel.nickname.observe(this) { onRandomNickChanged(it) }
        viewModel.inviteCodeErrorData.observe(this) { handleErrorMessage(it) }
        viewModel.alertMessageData.observe(this) { showError(it) }
        viewModel.toastMessageData.observe(this) { ToastUtils.show(it) }
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.saveSuccess.observe(this) { handleSubmitSuccess(it) }
    }

    private fun onManClick() {
        Logger.i("onClickMan isSelected: " + binding.btnMan.isSelected)
        gender = "男"
        // The selection flags are set directly so the two buttons act as an exclusive pair.
        if (!binding.btnMan.isSelected) {
            binding.btnMan.isSelected = true
        }
        if (binding.btnWoman.isSelected) {
            binding.btnWoman.isSelected = false
        }
        enableConfirm()
        hideInvitationCodeInput()
        // Switching to 男 hides and empties the invitation field; the view model sends an empty
        // code for this gender anyway.
        clearInvitationCode()
    }

    private fun onWomanClick() {
        gender = "女"
        if (!binding.btnWoman.isSelected) {
            binding.btnWoman.isSelected = true
        }
        if (binding.btnMan.isSelected) {
            binding.btnMan.isSelected = false
        }
        enableConfirm()
        // If the user had switched away, the field reappears empty, since onManClick cleared it.
        showInvitationCodeInput()
    }

    private fun onSubmitClick() {
        binding.confirm.noFastClick {
            submitInfo()
        }
    }

    private fun submitInfo() {
        // Both this progress display and the loading LiveData that the view model switches show
        // progress; hideLoading runs on success.
        showLoading()
        // Surrounding whitespace is trimmed, so a code made only of spaces is sent as empty.
        val invitationCode = binding.invitationCodeEdit.text.trim().toString()
        // Passing the loaded nickname, empty rather than null until it arrives, keeps the "nickname"
        // key in the request. The age is always DEFAULT_AGE.
        viewModel.saveRequiredInfo(avatarUrl, randomNickname, gender, DEFAULT_AGE, invitationCode)
    }

    private fun onAvatarChanged(avatarUrl: String) {
        this.avatarUrl = avatarUrl
    }

    private fun onRandomNickChanged(randomNickname: String) {
        this.randomNickname = randomNickname
    }

    private fun handleErrorMessage(errorMessage: String) {
        // Clearing the code after a 601 error lets the user submit again without it.
        showError(errorMessage)
        clearInvitationCode()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        toggleLoading(isLoading)
    }

    private fun handleSubmitSuccess(success: Boolean) {
        // A false value, posted on network errors, is ignored so the user can retry; loading is
        // switched off by the loading observer instead.
        if (success) {
            hideLoading()
            ActivityNavigator.openMain()
            EventBus.getDefault().post(LoginSuccessEvent())
            finish()
        }
    }

    companion object {
        const val EXTRA_PREVIOUS = "previous"
        /**
         * Sent as the age on every submit from this screen.
         */
        const val DEFAULT_AGE = -1

        @JvmStatic
        fun launch(context: Context, info: PreviousUserInfo) {
            val intent = Intent(context, SexSettingActivity::class.java)
            intent.putExtra(EXTRA_PREVIOUS, info)
            context.startActivity(intent)
        }
    }

    fun initIntent() {
        // getParcelableExtra returns null when the extra is missing, which leaves previousUserInfo
        // null.
        previousUserInfo = intent?.getParcelableExtra(EXTRA_PREVIOUS)
    }

    fun initView() {
        disableConfirm()
    }

    fun showError(message: String) {
        DialogUtils2.showMessage(this, message)
    }

    fun clearInvitationCode() {
        binding.invitationCodeEdit.setText("")
    }

    fun disableConfirm() {
        binding.confirm.isEnabled = false
    }

    fun enableConfirm() {
        binding.confirm.isEnabled = true
    }

    fun hideInvitationCodeInput() {
        binding.inviteCodeLayout.visibility = View.GONE
    }

    fun showInvitationCodeInput() {
        binding.inviteCodeLayout.visibility = View.VISIBLE
    }
}

/*
 * Collects gender, age and nickname, prefilling avatar, gender and nickname from a
 * PreviousUserInfo passed under EXTRA_PREVIOUS. Submit stays disabled until a gender is chosen. A
 * female choice must confirm a dialog before saving, and other choices save at once. The view
 * model picks a random avatar and nickname when none were passed in and reports results through
 * LiveData. On a true saveSuccess the screen opens the next screen and finishes.
 */
package com.welvidor.ivp.login.info

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityRequiredInfoBinding
import app.dialog.CustomAlertDialog
import app.login.inject.InjectableRequiredInfoActivity
import app.common.ActivityNavigator
import app.util.Logger
import app.util.ToastUtils
import app.common.DialogUtils2

/**
 * Lets the user complete required info such as gender and age.
 */
@AndroidEntryPoint
@Deprecated("use SexSettingActivity instead")
class RequiredInfoActivity : InjectableRequiredInfoActivity() {

    private lateinit var binding: ActivityRequiredInfoBinding
    /**
     * Null when the intent has no extra; avatar, gender and nickname then stay empty.
     */
    private var previousUserInfo: PreviousUserInfo? = null
    private val viewModel: RequiredInfoViewModel by lazy {
        ViewModelProvider(this).get(RequiredInfoViewModel::class.java)
    }

    /**
     * avatar, gender and nickname keep the values from the intent and are not changed by later
     * edits; editedNickname follows the view model's nickname instead.
     */
    private var avatar: String = ""
    private var gender = ""
    private var nickname = ""
    private var selectedGender = ""
    /**
     * -1 only until initView reads the slider's starting value.
     */
    private var sliderValue = -1
    private var editedNickname: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so setContentViewByDataBinding must already have run during
        // super.onCreate or this access throws.
        binding.setViewModel(viewModel)
        initIntent()
        observeResult()
        initView()
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_required_info)
    }

    private fun initIntent() {
        previousUserInfo = intent?.getParcelableExtra(EXTRA_PREVIOUS)
        previousUserInfo?.let { pre ->
            avatar = pre.avatar
            gender = pre.gender
            nickname = pre.nickname
        }
        if (avatar.isEmpty()) {
            viewModel.loadRandomAvatar()
        }

        // Any non-empty gender other than "男" selects woman.
        if (gender.isNotEmpty()) {
            selectedGender = gender
            if (selectedGender == "男") {
                selectMan()
            } else {
                selectWoman()
            }
        } else {
            // With no gender, submit stays off until selectMan or selectWoman enables it.
            disableSubmit()
        }

        if (nickname.isNotEmpty()) {
            editedNickname = nickname
            binding.nicknameInput.setText(nickname)
            // The random-nickname control is hidden when a previous nickname exists.
            binding.randomNickname.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.man.setOnClickListener {
            onManClick(it)
        }
        binding.woman.setOnClickListener {
            onWomanClick(it)
        }

        // Replaces the -1 placeholder, so a submit without touching the slider sends the slider's
        // starting value.
        setSliderValue(binding.ageSlider.value)
        binding.ageSlider.addOnChangeListener { _, value, _ ->
            onSliderChanged(value)
        }

        bindNicknameInput()

        binding.submit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun observeResult() {
        viewModel.saveSuccess.observe(this) { saved ->
            onSaveSuccess(saved)
        }
        viewModel.alertMessageData.observe(this) { DialogUtils2.showMessage(this, it) }
        viewModel.toastMessageData.observe(this) { ToastUtils.show(it) }
    }

    private fun bindNicknameInput() {
        viewModel.nickname.observe(this) { newNickname ->
            onNicknameChanged(newNickname)
        }
        // A random nickname is asked for only when none was passed in; it arrives through the
        // observer above and overwrites the input text.
        if (nickname.isEmpty()) {
            viewModel.loadRandomNickname()
        }
    }

    private fun onSaveSuccess(saved: Boolean) {
        // A failed submit (false) keeps the screen. Female users go on to profile detail, with the
        // third argument true only when femaleAllow is 1. Everyone else goes to the main screen.
        // This screen finishes in both cases.
        if (!saved) return
        if (selectedGender == "女") {
            // Female need to complete profile detail after completed required info.
            ProfileDetailActivity.start(
                context,
                false,
                previousUserInfo?.femaleAllow == 1
            )
        } else {
            ActivityNavigator.openMain()
        }

        finish()
    }

    private fun onManClick(view: View) {
        selectMan()
    }

    private fun onWomanClick(view: View) {
        selectWoman()
    }

    private fun onSliderChanged(value: Float) {
        setSliderValue(value)
    }

    private fun onSubmitClick(view: View) {
        // The negative button has no listener, so "退出" just closes the dialog and nothing is
        // saved.
        if (selectedGender == "女") {
            showFemaleInfoDialog()
        } else {
            saveInfo()
        }
    }

    private fun onNicknameChanged(nickname: String) {
        editedNickname = nickname
        binding.nicknameInput.setText(nickname)
    }

    private fun onCompleteInfoDialogClick(di: DialogInterface, which: Int) {
        // saveInfo returns before the result is known; success is handled later by onSaveSuccess
        // through saveSuccess.
        saveInfo()
        di.dismiss()
    }

    private fun selectMan() {
        Logger.i("onClickMan isSelected: ${binding.man.isSelected}")
        selectedGender = "男"
        // selectMan and selectWoman each set one view selected and clear the other, so both are
        // never selected together.
        if (!binding.man.isSelected) {
            binding.man.isSelected = true
        }

        if (binding.woman.isSelected) {
            binding.woman.isSelected = false
        }

        enableSubmit()
    }

    private fun selectWoman() {
        selectedGender = "女"
        if (!binding.woman.isSelected) {
            binding.woman.isSelected = true
        }

        if (binding.man.isSelected) {
            binding.man.isSelected = false
        }

        enableSubmit()
    }

    private fun saveInfo() {
        // Chooses the save call from the avatar and nickname taken from the intent, not from
        // editedNickname.
        if (viewModel.isPreviousInfoEmpty(avatar, nickname)) {
            viewModel.saveGenderAgeInfo(selectedGender, sliderValue)
        } else {
            viewModel.saveGenderAge(selectedGender, sliderValue)
        }
    }

    private fun showFemaleInfoDialog() {
        CustomAlertDialog.Builder(context)
            .setMessage("欢迎来到星聊，您已选择性别为女性，为了让更多男生遇见您，需要填写您的个人资料")
            .setPositiveButton("完善资料") { di, which ->
                onCompleteInfoDialogClick(di, which)
            }
            .setNegativeButton("退出", null)
            .create().show()
    }

    private fun setSliderValue(value: Float) {
        // toInt truncates toward zero, so a slider value of 23.7 shows and saves as 23.
        sliderValue = value.toInt()
        binding.ageValue.text = "$sliderValue"
    }

    private fun disableSubmit() {
        binding.submit.isEnabled = false
    }

    private fun enableSubmit() {
        binding.submit.isEnabled = true
    }

    companion object {
        /**
         * Key shared by launch, which writes the extra, and initIntent, which reads it.
         */
        const val EXTRA_PREVIOUS = "previous"

        @JvmStatic
        fun launch(context: Context, info: PreviousUserInfo) {
            val intent = Intent(context, RequiredInfoActivity::class.java)
            intent.putExtra(EXTRA_PREVIOUS, info)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a post-call screen where the user picks up to three impression tags for the call's peer
 * and submits them. onCreate reads the AudioCallInfo extra, fills the peer header and observes
 * AppraiseViewModel. Each appraiseList emission rebuilds the chip group, chip toggles update
 * checkedIdList, and submit sends that list with the peer's user id. The activity finishes once
 * submitResult delivers a consumable event.
 */
package com.welvidor.natives.ivp.audio.callend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.common2.ConsumableEvent
import app.im.ImIdentityHelper
import app.image2.ImageUtils
import app.ui.binding.ActivityAudioImpressionBinding
import app.util.Logger
import appraise.AppraiseViewModel
import com.google.android.material.chip.Chip
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.Appraise
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.message.showAvatarBorder
import com.opensource.svgaplayer.SVGAParser

@Deprecated(message = "印象标签功能改为交友标签")
class AudioImpressionActivity : BaseActivity() {

    private lateinit var binding: ActivityAudioImpressionBinding

    private lateinit var viewModel: AppraiseViewModel

    private var callInfo: AudioCallInfo? = null

    // 只保存最终选择的印象标签
    private val checkedIdList = arrayListOf<Int>()

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_impression)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        unLightStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by start(). When it is null, bindCallInfo skips the peer header, while
        // onSubmitClicked still requires it to be present.
        callInfo = intent.getParcelableExtra("CALL_INFO")
        Logger.i(callInfo.toString())

        viewModel = ViewModelProvider(this)[AppraiseViewModel::class.java]

        initSvga()
        bindCallInfo()
        observeViewModel()
    }

    private fun bindCallInfo() {
        callInfo?.let {
            binding.nickname.text = it.peer!!.nickname
            ImageUtils.loadImageIfContextPresent(context, binding.avatar, it.peer!!.avatar)

            // The flag passed on is the inverse of the current user's alias state. It picks the id
            // format used to look up the cached remote user and is also passed to the border call.
            val isAlias = !ImIdentityHelper.isCurrentUserAlias()
            val rongUserId = ImIdentityHelper.formatImId(it.peer!!.userId, isAlias)
            // The avatar border is shown only when the formatted id has a cached user entry;
            // otherwise the border view is left as laid out.
            val cpUser = RemoteUserDao.getUser(rongUserId)
            if (cpUser != null) {
                showAvatarBorder(binding.avatarSvga, cpUser.cpLevel, isAlias)
            }
        }

        binding.back.setOnClickListener {
            onBackClicked(it)
        }

        binding.submit.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun observeViewModel() {
        viewModel.appraiseList.observe(this) {
            onAppraisesChanged(it)
        }
        viewModel.submitResult.observe(this) {
            finishOnResult(it)
        }
    }

    private fun initSvga() {
        val parser = SVGAParser.shareParser()
        parser.init(context)
    }

    private fun onAppraisesChanged(list: List<Appraise>?) {
        bindAppraises(list)
    }

    private fun bindAppraises(list: List<Appraise>?) {
        if (list == null) return

        // Clearing first keeps each chip's child index equal to its appraise's list index, which
        // onChipCheckedChanged relies on to find a chip by position.
        binding.chipGroup.removeAllViews()
        list.forEach {
            val chip = LayoutInflater.from(context)
                .inflate(R.layout.audio_impression_chip, binding.chipGroup, false) as Chip
            chip.text = it.commentContent
            chip.setOnCheckedChangeListener { button, isChecked ->
                onChipCheckedChanged(it, list, button, isChecked)
            }
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Keeps checkedIdList in selection order, oldest first, capped at three. With [a, b, c]
     * selected, checking d gives [a, b, c, d], so a is dropped to leave [b, c, d] and a's chip is
     * unchecked.
     */
    private fun onChipCheckedChanged(
        appraise: Appraise,
        list: List<Appraise>,
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        Logger.i("isChecked: $isChecked, ${button.text}")

        // 选择人数超过3个，并从前面删除最先选择的标签
        if (isChecked) {
            checkedIdList.add(appraise.commentId)
            if (checkedIdList.size > 3) {
                val removedId = checkedIdList[0]
                checkedIdList.remove(removedId)

                // 通过chipGroup找到最先选择的标签并取消选中
                list.forEachIndexed { index, appraise ->
                    if (appraise.commentId == removedId) {
                        val chip = binding.chipGroup.getChildAt(index) as Chip
                        // Unchecking fires this listener again with isChecked false; its remove
                        // finds nothing because the id is already gone.
                        chip.isChecked = false
                    }
                }
            }
        } else {
            checkedIdList.remove(appraise.commentId)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSubmitClicked(view: View) {
        // Sends the ids in selection order; the list is empty if nothing was checked.
        viewModel.submitAppraise(callInfo!!.peer!!.userId.toString(), checkedIdList)
    }

    /**
     * Finishes only when consume() returns a value. The Boolean itself is not checked, so any
     * delivered result closes the screen.
     */
    private fun finishOnResult(event: ConsumableEvent<Boolean>) {
        event.consume()?.let {
            finish()
        }
    }

    companion object {
        fun start(
            context: Context,
            info: AudioCallInfo,
        ) {
            // The caller's info travels as the CALL_INFO extra, which onCreate reads back.
            Intent(context, AudioImpressionActivity::class.java).apply {
                putExtra("CALL_INFO", info)
                context.startActivity(this)
            }
        }
    }
}

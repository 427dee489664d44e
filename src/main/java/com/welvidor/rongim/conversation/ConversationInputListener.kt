/*
 * Routes input-bar events to the conversation fragment: voice mode, voice messages, text, the gift
 * panel, calls and the media picker. It keeps no state of its own, and each callback reads or
 * writes fields on the fragment. A finished recording's path and duration are stored on the
 * fragment before viewModel.observeCredentials() is called.
 */
package com.welvidor.rongim.conversation

import androidx.core.view.isVisible
import app.im.listener.ChatRoomListenerAdapter
import app.util.Logger
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil

class ConversationInputListener(private val fragment: ConversationFragment) : ChatRoomListenerAdapter() {
    fun onSelectVoice() {
        Logger.i("onSelectVoice")
        fragment.checkAudioPermission({
            fragment.binding.imInput.switchInputMode(true)
        })
    }

    override fun onRecordStop() {
        // Stops playback only when a voice message is playing; leftAnimation is the animation that
        // MessageActionListener set for the playing item.
        fragment.mediaPlayer?.takeIf { it.isPlaying }?.let {
            fragment.stopVoice(fragment.leftAnimation)
        }
    }

    override fun sendAudioMessage(path: String, time: Long) {
        fragment.apply {
            voiceUrl = path
            recordedVoiceDuration = time.toInt()
            initProgressDialog()
            viewModel.observeCredentials()
        }
    }

    override fun onCancel() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(fragment.binding.imKbPanel)
        // With the gift container showing, cancel returns to the text input; otherwise the gift
        // panel opens, or only giftPanelShown is set while the keyboard is open.
        if (fragment.binding.imGiftContainer.isVisible) {
            fragment.showInputView()
        } else {
            if (fragment.keyboardOpen) {
                fragment.giftPanelShown = true
            } else {
                fragment.showGiftPanel()
            }
        }
    }

    override fun onStart() {
        fragment.videoCall()
    }

    override fun onStop() {
        fragment.openMediaPicker()
    }

    override fun sendTextMessage(text: String) {
        fragment.sendTextMessage(text)
    }

    override fun onRelease() {
        fragment.checkAudioPermission({
            // Any running match is stopped before a call is placed.
            fragment.matchViewModel
                .stopMatching()
            // Both branches use target!!, which throws if no target is set.
            if (fragment.viewModel.canSendToTarget()) {
                fragment.audioViewModel
                    .requestCall(fragment.target!!.imUserId, false)
            } else {
                fragment.audioViewModel
                    .startCpVideoCall(
                        fragment.target!!.imUserId,
                        fragment.cpLevel,
                        false,
                        false
                    )
            }
        }, message = "权限未授予无法呼叫对方")
    }
}

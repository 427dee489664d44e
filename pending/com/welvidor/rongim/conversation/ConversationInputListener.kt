package com.welvidor.rongim.conversation

import androidx.core.view.isVisible
import app.im.listener.ChatRoomListenerAdapter
import app.util.Logger
import permission.requestRecordPermission
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil

class ConversationInputListener(private val fragment: ConversationFragment) : ChatRoomListenerAdapter() {
    override fun onSelectVoice() {
        Logger.i("onSelectVoice")
        // Voice input mode is switched on only after record permission is granted.
        fragment.requestRecordPermission({
            fragment.bindingOf().imInput.switchInputMode(true)
        })
    }

    override fun onRecordStop() {
        // Stops only when a player exists and is playing.
        fragment.playerOf()?.takeIf { it.isPlaying }?.let {
            fragment.stopVoiceOf(fragment.animationOf())
        }
    }

    override fun sendAudioMessage(path: String, time: Long) {
        fragment.apply {
            onPlayUrl(path)
            onSendFailed(time.toInt())
            initProgressDialog()
            viewModelOf().sendAudioMessage()
        }
    }

    override fun onCancel() {
        // The panel and keyboard are hidden first; what is shown next depends on whether the gift
        // container was visible.
        KPSwitchConflictUtil.hidePanelAndKeyboard(fragment.keyboardPanelOf())
        if (fragment.bindingOf().imGiftContainer.isVisible) {
            fragment.showInputOf()
        } else {
            if (fragment.isKeyboardOpenOf()) {
                fragment.setGiftPanelShown(true)
            } else {
                fragment.showGiftPanelLater()
            }
        }
    }

    override fun onStart() {
        fragment.videoCallOf()
    }

    override fun onStop() {
        fragment.openMediaPicker()
    }

    override fun sendTextMessage(text: String) {
        fragment.viewModelOf().sendTextMessage(text)
    }

    override fun onAudioCall() {
        // Matching is stopped before any call starts; a denial shows the given message instead.
        fragment.requestRecordPermission({
            fragment.matchViewModelOf()
                .stopMatching()
            // Both branches use targetOf()!!, which throws if no target is set.
            if (fragment.isSelfModeOf()) {
                fragment.audioViewModelOf()
                    .requestAudioCall(fragment.targetOf()!!.imUserId, false)
            } else {
                fragment.audioViewModelOf()
                    .startAudioCall(
                        fragment.targetOf()!!.imUserId,
                        fragment.cpLevelOf(),
                        false,
                        false
                    )
            }
        }, deniedMessage = "权限未授予无法呼叫对方")
    }
}

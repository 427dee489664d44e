package com.welvidor.rongim.conversation

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.util.Logger
import app.chat.message.EmptyMessageListener
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil

class MessageActionListener(private val fragment: ConversationFragment) : EmptyMessageListener() {
    override fun showTip(pos: Int, message: String) {
        fragment.updateGiftOf(pos)
        KPSwitchConflictUtil.j(fragment.keyboardPanelOf(), fragment.bindingOf().imInput.getEdit())
        fragment.bindingOf().imInput.replaceText(message)
    }

    override fun onImageDisplay(url: String, width: Int, height: Int, imageView: ImageView) {
        (fragment.activity as? ConversationActivity)?.let {
            // Only a ConversationActivity host opens the image; any other host ignores the tap.
            val intent = Intent(it, ImageDisplayActivity::class.java).apply {
                putExtra("photo", url)
                putExtra("width", width)
                putExtra("height", height)
            }
            val optionsCompat = ActivityOptionsCompat.f(it, imageView, "transition_name")
            ContextCompat.t(it, intent, optionsCompat.l())
        }
    }

    override fun loadIcon(audioUrl: String, view: ImageView, pos: Int) {
        Logger.i("url: $audioUrl, pos: $pos")
        // The view's background must be an AnimationDrawable; the cast throws otherwise.
        val voiceAnim = view.background as AnimationDrawable
        fragment.startAnimationOf(voiceAnim)
        // The previously tracked animation is stopped and rewound to frame 0 before deciding what
        // to play.
        fragment.animationOf()?.apply {
            stop()
            selectDrawable(0)
        }
        // Tapping the item that is already playing stops it; any other item starts playing
        if (pos == fragment.menuIndexOf()) {
            fragment.stopVoiceOf(voiceAnim)
            // -1 is passed where a position otherwise goes, so it matches no list index.
            fragment.onVoiceLevel(-1)
            fragment.stopAnimationOf(null)
        } else {
            fragment.playVoiceOf(audioUrl, voiceAnim)
            fragment.onVoiceLevel(pos)
            fragment.stopAnimationOf(voiceAnim)
        }
    }

    override fun onLoadStart() {
        fragment.videoCallOf()
    }

    override fun onCountdown(second: Long) {
        fragment.viewModelOf().onCountdown(second)
    }

    override fun onUserSelected(pos: Int, usn: String, selected: Boolean) {
        fragment.viewModelOf().selectUser(pos, usn, selected)
    }

    override fun onUrlClick(url: String) {
        fragment.openVideoPlayer(url)
    }

    override fun onRefresh() {
        fragment.scrollToLatestOf()
    }

    override fun onDismiss() {
        fragment.viewModelOf().onDismiss()
    }

    override fun onPageChanged(position: Int) {
        fragment.showGiftNumberOf(position)
    }

    override fun onBackPressed() {
        fragment.showGiftPanelLater()
    }
}

package com.welvidor.rongim.conversation

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.util.Logger
import app.chat.message.EmptyMessageListener
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil

class MessageActionListener(private val fragment: ConversationFragment) : EmptyMessageListener() {
    override fun showTip(pos: Int, message: String) {
        fragment.menuIndex = pos
        KPSwitchConflictUtil.showKeyboard(fragment.binding.imKbPanel, fragment.binding.imInput.getEdit())
        fragment.binding.imInput.replaceText(message)
    }

    override fun onImageDisplay(url: String, width: Int, height: Int, imageView: ImageView) {
        (fragment.activity as? ConversationActivity)?.let {
            // Only a ConversationActivity host opens the image; any other host ignores the tap.
            // ImageDisplayActivity is opened by its class name.
            val intent = Intent().setClassName(it, "com.welvidor.natives.ivp.common.activity.ImageDisplayActivity").apply {
                putExtra("photo", url)
                putExtra("width", width)
                putExtra("height", height)
            }
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(it, imageView, "transition_name")
            ContextCompat.startActivity(it, intent, optionsCompat.toBundle())
        }
    }

    override fun loadIcon(audioUrl: String, view: ImageView, pos: Int) {
        Logger.i("url: $audioUrl, pos: $pos")
        // The view's background must be an AnimationDrawable; the cast throws otherwise.
        val voiceAnim = view.background as AnimationDrawable
        fragment.rightAnimation = voiceAnim
        // The previously tracked animation is stopped and rewound to frame 0 before deciding what
        // to play.
        fragment.leftAnimation?.apply {
            stop()
            selectDrawable(0)
        }
        // Tapping the item that is already playing stops it; any other item starts playing
        if (pos == fragment.playingPosition) {
            fragment.stopVoice(voiceAnim)
            // -1 is passed where a position otherwise goes, so it matches no list index.
            fragment.playingPosition = -1
            fragment.leftAnimation = null
        } else {
            fragment.playVoice(audioUrl, voiceAnim)
            fragment.playingPosition = pos
            fragment.leftAnimation = voiceAnim
        }
    }

    override fun onLoadStart() {
        // An image row finished its layout, so the list is pulled to the newest message again
        // (the decompiled form started a video call here, which an image layout must not do).
        fragment.scrollToLatest()
    }

    override fun onUserSelected(pos: Int, usn: String, selected: Boolean) {
        fragment.viewModel.receiveGift(pos, usn, selected)
    }

    override fun onUrlClick(url: String) {
        fragment.openVideoPlayer(url)
    }

    override fun onRefresh() {
        fragment.scrollToLatest()
    }

    override fun onDismiss() {
        // The card's switcher icon: the card flips between the peer's and the current user's.
        fragment.viewModel.toggleCardSource()
    }

    override fun onBackPressed() {
        fragment.showGiftPanel()
    }
}

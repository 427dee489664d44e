/*
 * Shows a call-type choice from a View, picking one of two dialogs. A current-user alias below
 * level 1 gets a locked dialog whose items only show a level-limit tip. Everyone else gets a
 * dialog listing video then audio, with labels for price, earning or free. The labels depend on
 * session state and level. Each click maps its index back to the matching callback.
 */
package com.welvidor.rongim.util

import android.content.Context
import android.view.View
import app.chat.ui.ChatLimitToast
import app.im.ImIdentityHelper
import shape.PageCounter
import app.util.FastClickGuard
import util.noFastClick
import com.welvidor.rongim.R

/**
 * The View only supplies the context that hosts whichever dialog is built.
 */
fun View.showCallEntry(
    level: Int,
    imUserId: String,
    isTalkSessionFinished: Boolean,
    priceId: Int,
    audioPriceString: String,
    priceVideoId: Int,
    videoPriceString: String,
    onAudioCall: () -> Unit,
    onVideoCall: () -> Unit,
) {
    val isMyUserId = ImIdentityHelper.isCurrentUserAlias()
    // Only alias plus level below 1 is locked: level 0 with the alias gets the lock dialog, level
    // 0 without it gets the normal choice.
    if (isMyUserId && level < 1) {
        showCallTypeDialog(context, isTalkSessionFinished)
    } else {
        showChooseCallDialog(context, level, imUserId, isMyUserId, isTalkSessionFinished, priceId, audioPriceString, priceVideoId, videoPriceString, onAudioCall, onVideoCall)
    }
}

/**
 * 弹出视频/语音通话选择，附带价格或收益提示
 */
private fun showChooseCallDialog(
    context: Context,
    level: Int,
    imUserId: String,
    isMyUserId: Boolean,
    isTalkSessionFinished: Boolean,
    priceId: Int,
    audioPriceString: String,
    priceVideoId: Int,
    videoPriceString: String,
    onAudioCall: () -> Unit,
    onVideoCall: () -> Unit,
) {
    val isServiceConversation = ImIdentityHelper.isServiceId(imUserId)
    // A finished session or a service conversation shows plain labels with no price, overriding
    // level and identity.
    val audio = if (isTalkSessionFinished || isServiceConversation) {
        context.getString(R.string.call_item_audio)
    } else {
        // Level 7 or higher makes audio free, but video has no such branch and still shows earning
        // or cost.
        if (level >= 7) {
            context.getString(R.string.call_item_audio_free)
        } else {
            if (isMyUserId) {
                // Earning is priceId times 0.72 truncated toward zero, e.g. 100 gives 72 and 15
                // gives 10.
                context.getString(R.string.call_item_audio_earning, (priceId * 0.72).toInt())
            } else {
                context.getString(R.string.call_item_audio_cost, audioPriceString)
            }
        }
    }
    val video = if (isTalkSessionFinished || isServiceConversation) {
        context.getString(R.string.call_item_video)
    } else {
        if (isMyUserId) {
            context.getString(R.string.call_item_video_earning, (priceVideoId * 0.72).toInt())
        } else {
            context.getString(R.string.call_item_video_cost, videoPriceString)
        }
    }

    // Video is added before audio, so position 0 is video and 1 is audio; reordering the addItem
    // calls needs the when branches swapped too.
    PageCounter.Builder(context)
        .addItem(video, true)
        .addItem(audio, true)
        .setCancelText("取消")
        .setOnItemClickListener { dialog, itemView, position, _ ->
            itemView.noFastClick {
                when (position) {
                    0 -> {
                        onVideoCall()
                        dialog.dismiss()
                    }

                    1 -> {
                        onAudioCall()
                        dialog.dismiss()
                    }

                    else -> {
                        dialog.dismiss()
                    }
                }
            }
        }.build()
        .show()
}

private fun showCallTypeDialog(context: Context, isTalkSessionFinished: Boolean) {
    PageCounter.Builder(context)
        .addIconItem(R.drawable.call_lock, " 视频畅聊")
        .addIconItem(R.drawable.call_lock, " 语音畅聊")
        .setCancelText("取消")
        .setOnItemClickListener { dialog, _, position, _ ->
            if (FastClickGuard.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // Both items only show the level-limit tip, true for video and false for audio; no
            // call callback exists here.
            when (position) {
                0 -> {
                    ChatLimitToast.showCpLevelLimitTip(context, true, isTalkSessionFinished)
                }

                1 -> {
                    ChatLimitToast.showCpLevelLimitTip(context, false, isTalkSessionFinished)
                }
            }
            dialog.dismiss()
        }.build()
        .show()
}

/*
 * Applies chat bubble backgrounds and padding to a message View, choosing a drawable from the
 * sender side, chat-room membership, or user level and gender. The chat-room bubbles set a fixed
 * 16dp by 14dp padding. The level bubbles go through setBubble, whose horizontal padding is
 * derived from an 8dp vertical value. The red-packet functions only swap the background, and the
 * View extension forms forward to them.
 */
package com.welvidor.rongim.message

import android.view.View
import app.util.ScreenUtils
import com.welvidor.rongim.R

/**
 * The 8dp value is converted to pixels once, and that pixel value is doubled for the sides rather
 * than converting 16dp on its own.
 */
private fun setBubble(view: View, drawableRes: Int) {
    val verticalPadding: Float = 8f
    val context = view.context
    val v = ScreenUtils.dp2px(context, verticalPadding)
    // horizontal padding is twice the vertical one
    val h = v * 2
    // The background is set before the padding because setBackgroundResource can apply the
    // drawable's own padding, which would otherwise replace the values set next.
    view.setBackgroundResource(drawableRes)
    view.setPadding(h, v, h, v)
}

/**
 * Only membership picks the drawable family here; isPeer is passed through to choose the peer or
 * own variant.
 */
fun showChatRoomBubble(messageView: View, isPeer: Boolean, isMember: Boolean) {
    if (isMember) {
        showChatRoomMemberBubble(messageView, isPeer)
    } else {
        showChatRoomNotMemberBubble(messageView, isPeer)
    }
}

fun showChatRoomMemberBubble(messageView: View, isPeer: Boolean) {
    val bubbleRes = if (isPeer) R.drawable.im_bubble_peer_member else R.drawable.im_bubble_mine_member
    val verticalPadding: Float = 14f
    val horizontalPadding: Float = 16f
    val context = messageView.context
    val h = ScreenUtils.dp2px(context, horizontalPadding)
    val v = ScreenUtils.dp2px(context, verticalPadding)
    messageView.setBackgroundResource(bubbleRes)
    messageView.setPadding(h, v, h, v)
}

/**
 * Same padding as the member bubble; only the four drawables differ.
 */
fun showChatRoomNotMemberBubble(messageView: View, isPeer: Boolean) {
    val bubbleRes = if (isPeer) R.drawable.im_bubble_peer_normal else R.drawable.im_bubble_mine_normal
    val verticalPadding: Float = 14f
    val horizontalPadding: Float = 16f
    val context = messageView.context
    val h = ScreenUtils.dp2px(context, horizontalPadding)
    val v = ScreenUtils.dp2px(context, verticalPadding)
    messageView.setBackgroundResource(bubbleRes)
    messageView.setPadding(h, v, h, v)
}

/**
 * Levels 2 and 3 share the lv2 drawables, so level 3 with isFemale true gives
 * chat_bubble_lv2_female. Any level outside 2 to 13, such as 0, 1 or 14, maps to 0.
 */
fun showMessageBubble(messageView: View, level: Int, isFemale: Boolean) {
    val bubbleRes =
        when (level) {
            2, 3 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv2_female
                } else {
                    R.drawable.chat_bubble_lv2_male
                }
            }

            4 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv4_female
                } else {
                    R.drawable.chat_bubble_lv4_male
                }
            }

            5 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv5_female
                } else {
                    R.drawable.chat_bubble_lv5_male
                }
            }

            6 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv6_female
                } else {
                    R.drawable.chat_bubble_lv6_male
                }
            }

            7 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv7_female
                } else {
                    R.drawable.chat_bubble_lv7_male
                }
            }

            8 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv8_female
                } else {
                    R.drawable.chat_bubble_lv8_male
                }
            }

            9 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv9_female
                } else {
                    R.drawable.chat_bubble_lv9_male
                }
            }

            10 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv10_female
                } else {
                    R.drawable.chat_bubble_lv10_male
                }
            }

            11 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv11_female
                } else {
                    R.drawable.chat_bubble_lv11_male
                }
            }

            12 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv12_female
                } else {
                    R.drawable.chat_bubble_lv12_male
                }
            }

            13 -> {
                if (isFemale) {
                    R.drawable.chat_bubble_lv13_female
                } else {
                    R.drawable.chat_bubble_lv13_male
                }
            }

            else -> 0
        }

    // 0 is never a valid resource ID, so an unmapped level leaves the view's existing background
    // and padding as they were.
    if (bubbleRes > 0) {
        setBubble(messageView, bubbleRes)
    }
}

/**
 * No padding is set here, so the view keeps its padding unless the drawable supplies its own.
 */
fun showRedPacketBubbleBySystem(messageView: View, isPeer: Boolean) {
    messageView.setBackgroundResource(
        if (isPeer) {
            R.drawable.red_packet_msg_bg_system_peer
        } else {
            R.drawable.red_packet_msg_bg_system_mine
        },
    )
}

fun showRedPacketBubbleByUser(messageView: View, isPeer: Boolean) {
    messageView.setBackgroundResource(
        if (isPeer) {
            R.drawable.red_packet_msg_bg_user_peer
        } else {
            R.drawable.red_packet_msg_bg_user_mine
        },
    )
}

/** Extension form of [showRedPacketBubbleBySystem]. */
@JvmName("showRedPacketBubbleBySystemOn")
fun View.showRedPacketBubbleBySystem(isPeer: Boolean) = showRedPacketBubbleBySystem(this, isPeer)

/** Extension form of [showRedPacketBubbleByUser]. */
@JvmName("showRedPacketBubbleByUserOn")
fun View.showRedPacketBubbleByUser(isPeer: Boolean) = showRedPacketBubbleByUser(this, isPeer)

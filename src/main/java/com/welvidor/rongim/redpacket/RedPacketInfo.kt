package com.welvidor.rongim.redpacket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketInfo(
    var userId: String,
    var avatar: String,
    var nickname: String,
    var online: Boolean,
    var redPacketId: String,
    var wishes: String,
) : Parcelable {
    /** The sender's user id ([userId]). */
    val senderId: String get() = userId

    /** The sender's avatar url ([avatar]). */
    val senderAvatar: String get() = avatar

    /** The red packet's serial number ([redPacketId]), as the grab calls name it. */
    val unisn: String get() = redPacketId

    /** The sender's wishes ([wishes]). */
    val message: String get() = wishes
}

package com.welvidor.rongim.redpacket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketInfo(
    var senderId: String,
    var senderAvatar: String,
    var senderNickname: String,
    var senderAuth: Boolean,
    var packetId: String,
    var wishes: String,
) : Parcelable

/*
 * Holds the details of one call invitation in a single Parcelable record: the invite and caller
 * IDs, the caller's profile, pricing and balance fields, stream names, and flags.
 */
package com.welvidor.ivp.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the constructor properties. Callers must supply inviteId and
 * callerUserId; every other field has a default, and video defaults to true. Only inviteVideo is
 * read-only; all other fields can be changed after construction.
 */
@Parcelize
data class AudioCallInfo(
    var inviteId: String,
    var actionType: Int = 0,
    var price: String = "",
    var callTime: Long = 0,
    var expireTime: Long = 0,
    var callerUserId: String,
    var nickname: String = "",
    var avatar: String = "",
    var signature: String = "",
    var tagList: String = "",
    var cost: Double = 0.0,
    var duration: String = "",
    var publishingStream: String = "",
    var publishCdnUrl: String = "",
    var playingStream: String = "",
    var giftSn: String? = null,
    var anonymous: Boolean = false,
    var insufficientDuration: Int = 0,
    var balance: String = "",
    var matchCalled: Boolean = false,
    var coupleLevel:Int = 0,
    var video: Boolean = true,
    var peer: CallUser? = null,
    var message:String="",
    var inviteCall:Boolean = false,
    var popup:Boolean = false,
    val inviteVideo:String = "",
) : Parcelable

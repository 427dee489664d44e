/*
 * Holds a user's basic profile data read from JSON, with Gson mapping the key "nickName" onto
 * nickname, and implements Parcelable through the parcelize plugin so the object can be written
 * into a Parcel and restored.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields up to withdraw have defaults; each field from autoDef onward must be passed to the
 * constructor, and only autoDef may be null.
 */
@Parcelize
data class MyBasicInfoResponse(
    var age: Int = 0,
    var area: String = "",
    var authentication: Int = 0,
    var avatar: String = "",
    var coinNum: Long = 0,
    var conchNum: Long = 0,
    var fansNum: Int = 0,
    var followNum: Int = 0,
    var gender: String = "",
    var hasRecharge: Int = 0,
    @SerializedName("nickName") var nickname: String = "",
    var signature: String = "",
    var userId: Int = 0,
    var member: Int = 0,
    var withdraw: Long = 0,
    var autoDef: Int?,
    var auth: Int,
    var peiPei: Int,
    val videoChatPrice: Int,
    val weiXinUser: Int,
    val showInviteCodeEntry: Int,
    val giftState: Int,
    val rechargeState: Int,
    val geoState: Int,
    var vipType: Int,
    val realAuth: Int,
    val harassSwitch: Int,
    val showSevenDayTask: Int,
    val showPlaneGame: Int,
    val planeGameUrl: String
) : Parcelable

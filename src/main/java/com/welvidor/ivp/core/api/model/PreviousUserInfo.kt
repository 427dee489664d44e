package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the server knows of an account at login: its basic info and audit state. The no-argument
 * form stands for a user with no info yet.
 */
@Parcelize
data class PreviousUserInfo(
    var userType: Int = 0,
    var avatar: String = "",
    var nickname: String = "",
    var gender: String = "",
    var age: Int = 0,
    var audit: Int = 0,
    var detailCompleted: Int = 0,
    var femaleAllow: Int = 0,
) : Parcelable

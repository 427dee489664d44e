package com.welvidor.natives.ivp.member.privilege

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor properties are parcelled; icon and detailImg stay var so they can be
 * reassigned after construction.
 */
@Parcelize
data class MemberPrivilegeItem(
    val id: Int,
    @DrawableRes var icon: Int,
    @DrawableRes var detailImg: Int,
    val title: String,
    val desc: String,
) : Parcelable {
    // Display text, initialised from desc and not written to the parcel.
    @IgnoredOnParcel
    var descText: CharSequence = desc
}

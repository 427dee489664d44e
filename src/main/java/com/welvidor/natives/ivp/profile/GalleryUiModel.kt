/*
 * One gallery entry, parcelled through intent extras between gallery screens. Its equality is used
 * to locate tapped items.
 */
package com.welvidor.natives.ivp.profile

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryUiModel(
    var url: String = "",
    var duration: String = "",
    var cover: String = "",
    var showDuration: Boolean = false,
    @DrawableRes var placeholder: Int = 0,
) : Parcelable

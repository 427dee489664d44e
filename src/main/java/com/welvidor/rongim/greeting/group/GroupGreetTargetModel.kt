package com.welvidor.rongim.greeting.group

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.welvidor.rongim.R
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an entry can be built partially. userId is stored as a String but
 * must parse as Int to be called.
 */
@Parcelize
data class GroupGreetTargetModel(
    val userId: String = "",
    val imageUrl: String = "",
    @DrawableRes val imageResId: Int = R.drawable.group_greet_etc,
    val nickname: String = "",
    val hasReply: Boolean = false,
) : Parcelable

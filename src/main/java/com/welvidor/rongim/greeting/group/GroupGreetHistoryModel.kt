package com.welvidor.rongim.greeting.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The detail screen derives its sent and replied counts from list.
 */
@Parcelize
data class GroupGreetHistoryModel(
    val msgId: String,
    val time: String,
    val content: String,
    val list: List<GroupGreetTargetModel>,
) : Parcelable

/*
 * Target user with ID, avatar and a nickname read from JSON key nickName; replyStatus is nullable,
 * so it may be absent.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class GroupGreetTargetBean(
    val userId: String,
    val avatar: String,
    @SerializedName("nickName")
    val nickname: String,
    val replyStatus: Int?,
)

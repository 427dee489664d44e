/*
 * Describes one nearby user entry, with distance held as an Int.
 */
package com.welvidor.ivp.core.api.model

data class IMNearby(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val level: Int,
    val live: Int,
    val distance: Int, // 距离
)

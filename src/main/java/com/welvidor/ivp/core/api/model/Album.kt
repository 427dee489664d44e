/*
 * Immutable album item with full and small URLs, type, time and user id.
 */
package com.welvidor.ivp.core.api.model

data class Album(
    val id: Int,
    val minUrl: String,
    val time: Int,
    val type: Int,
    val url: String,
    val userId: Int,
)

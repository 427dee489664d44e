/*
 * Carries one user's profile card fields, including a list of album photos.
 */
package com.welvidor.ivp.core.api.model

data class CardProfileResponse(
    var userId: Int,
    var age: Int,
    var nickName: String,
    var signature: String,
    var area: String,
    var albums: List<CardProfilePhoto>,
    val geoState: Int
)

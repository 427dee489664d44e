/*
 * Holds one user's profile data, from levels and social counts to lists of families, cars,
 * guardians, lovers, gifts and gallery items; every property is mutable except carList.
 */
package com.welvidor.ivp.core.api.model

/**
 * formattedId is built once from the userId passed in, so userId 42 gives "ID 42", and later
 * changes to userId leave it unchanged.
 */
data class ProfileInfo(
    var nickname: String,
    var isHost: Boolean,
    var richLevel: Int,
    var vipLevel: Int,
    var userId: Int,
    var goodNum: Int,
    var formattedId: String = "ID $userId",
    var hasFocus: Boolean,
    var isLive: Boolean,
    var avatar: String,
    var badgeIds: List<String>,
    var birthday: String,
    var constellation: String,
    var height: String,
    var BWH: String,
    var blood: String,
    var fansNum: Int,
    var focusNum: Int,
    var familyList: List<Family>,
    val carList: List<Car> = mutableListOf(),
    var guardLevel: Int,
    var guardList: List<Guardian>,
    var roomId: String,
    var loveOpen: Int,
    var loveEndTime: String,
    var loveName: String,
    var loveList: List<Lover>,
    var giftList: List<Gift>,
    var galleryList: List<GalleryItem>,
    var shieldIM: Boolean = false
)

package com.welvidor.ivp.core.api.model

/** One album photo of a card profile (CardProfileResponse.albums); minUrl is its thumbnail URL. */
data class CardProfilePhoto(
    var minUrl: String,
)

/*
 * Holds an audio url and its integer time; both fields can be reassigned.
 */
package com.welvidor.ivp.core.api.model

data class SocialAudioBean(
    var url: String,
    var time: Int
)

package com.welvidor.ivp.core.api.model

/**
 * One car (mount) a user owns, as listed in the profile: its name, serial number (carSn), whether
 * it is the one in use, the remark shown with it and its type level.
 */
data class Car(
    val name: String,
    val sn: Int,
    val isUse: Boolean,
    val remark: String,
    val typeLevel: Int,
)

/*
 * Holds a family id together with badge name, badge type and desc.
 */
package com.welvidor.ivp.core.api.model

data class Family(
    var familyId: Int,
    val badgeName: String,
    val badgeType: Int,
    val desc: Int
)

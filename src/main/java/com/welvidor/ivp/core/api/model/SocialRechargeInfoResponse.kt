/*
 * Holds an Int and a SocialRechargeItem list, both reassignable after construction.
 */
package com.welvidor.ivp.core.api.model

data class SocialRechargeInfoResponse(
    var additionalGiveEntry: Int,
    var list: List<SocialRechargeItem>,
)

/*
 * Wraps one mutable Int field, isPeiPei, which has no default.
 */
package com.welvidor.natives.ivp.common.bean.response

data class RequiredInfoResponse(
    var isPeiPei: Int
)

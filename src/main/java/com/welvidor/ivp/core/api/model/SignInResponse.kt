/*
 * Pairs an integer status with a SignInPrice; both fields can be reassigned.
 */
package com.welvidor.ivp.core.api.model

data class SignInResponse(
    var status: Int,
    var price: SignInPrice,
)

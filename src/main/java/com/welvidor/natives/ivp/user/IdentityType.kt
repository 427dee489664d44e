/*
 * Maps each identity kind to the fixed integer code held in value.
 */
package com.welvidor.natives.ivp.user

enum class IdentityType(val value: Int) {
    IVP_USER(0),
    IVP_HOST(1),
    WEIMAI_HOST(2),
    WEIMAI_USER(3),
}

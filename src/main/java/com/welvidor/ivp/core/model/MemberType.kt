/*
 * Enumerates membership tiers, each paired with a fixed integer code: 0, 1 and 2.
 */
package com.welvidor.ivp.core.model

enum class MemberType(val value: Int) {
    NONE(0),
    VIP(1),
    SVIP(2),
}

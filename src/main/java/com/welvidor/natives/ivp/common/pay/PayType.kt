/*
 * Integer codes for the two pay ways, matched against layout attributes and build config.
 */
package com.welvidor.natives.ivp.common.pay

enum class PayType(val value: Int) {
    WX(1),
    ZFB(0),
}

/*
 * Fieldless plain class; toString returns the bare class name without parentheses.
 */
package com.welvidor.natives.ivp.common.bean.event

class UpdateGiftPackEvent {
    override fun toString(): String = "UpdateGiftPackEvent"
}

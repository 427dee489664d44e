/*
 * Fieldless plain class; instances compare equal only when they are the same object.
 */
package com.welvidor.natives.ivp.common.bean.event

class NeedUpdateFreeMinuteEvent {
    override fun toString(): String = "NeedUpdateFreeMinuteEvent()"
}

/*
 * Fieldless plain class; equality is identity, and toString returns a fixed name.
 */
package com.welvidor.natives.ivp.common.bean.event

class UnreadConversationChangeEvent {
    override fun toString(): String = "UnreadConversationChangeEvent()"
}

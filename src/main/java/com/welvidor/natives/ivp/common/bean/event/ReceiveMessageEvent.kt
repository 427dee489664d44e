/*
 * Data class wrapping an io.rong.imlib Message; updateUnreadCount defaults to true.
 */
package com.welvidor.natives.ivp.common.bean.event

import io.rong.imlib.model.Message

data class ReceiveMessageEvent(
    val message: Message,
    val updateUnreadCount: Boolean = true,
)

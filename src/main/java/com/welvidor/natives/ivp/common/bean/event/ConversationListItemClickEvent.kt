/*
 * Carries a clicked IMUser, a list type, and a conversation type that defaults to Rong IM's
 * private value.
 */
package com.welvidor.natives.ivp.common.bean.event

import com.welvidor.ivp.core.data.IMUser
import io.rong.imlib.model.Conversation

data class ConversationListItemClickEvent(
    val target: IMUser,
    val conversationType: Int = Conversation.ConversationType.PRIVATE.value,
    val listType: Int,
)

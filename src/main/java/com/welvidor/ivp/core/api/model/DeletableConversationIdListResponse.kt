/*
 * Carries a list of conversation id strings that has no default.
 */
package com.welvidor.ivp.core.api.model

data class DeletableConversationIdListResponse(
    val list: List<String>
)

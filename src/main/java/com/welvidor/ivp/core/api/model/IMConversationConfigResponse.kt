/*
 * Pairs an Int result code with one non-null IMConversationConfig payload.
 */
package com.welvidor.ivp.core.api.model

data class IMConversationConfigResponse(
    var result: Int,
    var data: IMConversationConfig,
)

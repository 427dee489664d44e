/*
 * Carries a red packet ranking as a list of RedPacketRankItem entries.
 */
package com.welvidor.ivp.core.api.model

data class RedPacketRankResponse(
    val list: List<RedPacketRankItem>
)

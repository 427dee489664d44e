/*
 * Groups stuffNum, content and seqId as one immutable data-class value.
 */
package com.welvidor.ivp.core.api.model

data class SendStoreGiftResponse(
    val stuffNum: Int,
    val content: String,
    val seqId: String,
)

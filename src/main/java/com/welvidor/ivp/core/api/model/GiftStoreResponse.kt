/*
 * Wraps the list of gift entries that the gift store returns.
 */
package com.welvidor.ivp.core.api.model

data class GiftStoreResponse(
    val stuffList: List<GiftStoreBean>,
)

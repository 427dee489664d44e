/*
 * Holds the atNickname and msg text nested inside each AtMessage.
 */
package com.welvidor.ivp.core.api.model

data class AtMessageContent(
    var atNickname: String,
    var msg: String,
)

/*
 * Wraps the list of AtMessage entries returned as one response.
 */
package com.welvidor.ivp.core.api.model

data class AtMessagesResponse(var list: List<AtMessage>)

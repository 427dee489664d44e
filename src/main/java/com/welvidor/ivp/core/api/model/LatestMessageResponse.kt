/*
 * Wraps a single non-null tvMsg string as the whole response.
 */
package com.welvidor.ivp.core.api.model

data class LatestMessageResponse(val tvMsg: String)

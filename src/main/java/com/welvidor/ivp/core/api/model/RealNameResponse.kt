/*
 * Wraps exactly one RealNameInfo, exposed read-only as authInfo; nothing else is carried.
 */
package com.welvidor.ivp.core.api.model

data class RealNameResponse(val authInfo: RealNameInfo)

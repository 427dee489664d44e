/*
 * Sealed base of call messages such as CallGift, so when over it can be exhaustive.
 */
package com.welvidor.ivp.core.data

sealed class CallMessageModel

/*
 * Sealed base for FinishLoginActivityEvent and LoginSuccessEvent, so a when expression can match
 * its subtypes exhaustively.
 */
package com.welvidor.natives.ivp.common.bean.event

sealed class LoginEvent

package com.welvidor.natives.ivp.push

/**
 * Posted (sticky) when the app is opened from a push, so that the push message id is reported.
 */
data class ReportPushIdEvent(val pushId: String?)

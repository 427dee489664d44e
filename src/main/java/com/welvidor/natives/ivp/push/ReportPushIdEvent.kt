package com.welvidor.natives.ivp.push

/** Sticky event carrying the id of the push the app was opened from, to be reported. */
class ReportPushIdEvent(val pushId: String)

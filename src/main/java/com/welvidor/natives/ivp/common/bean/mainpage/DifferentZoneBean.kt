package com.welvidor.natives.ivp.common.bean.mainpage

/**
 * Sticky event telling whether the host [hostName] the user was sent to is in another zone; the
 * main page then shows the live-video tip.
 */
class DifferentZoneBean(
    var isDifferentZone: Boolean = false,
    var hostName: String = "",
)

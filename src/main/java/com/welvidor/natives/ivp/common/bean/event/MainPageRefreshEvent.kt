package com.welvidor.natives.ivp.common.bean.event

/**
 * Posted (sticky) when the main pages should reload. [type] says why: 2 means the user's settings
 * were synced from the server (AppSettings.fetchUserConfig); 0 is a plain refresh.
 */
class MainPageRefreshEvent {
    var type: Int = 0

    override fun toString(): String = "MainPageRefreshEvent(type=$type)"
}

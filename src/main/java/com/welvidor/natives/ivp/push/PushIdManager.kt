/*
 * Keeps the current push notification id in AppSettings, setting or clearing it.
 */
package com.welvidor.natives.ivp.push

import app.auth.AppSettings

/**
 * 推送通知id管理类
 */
object PushIdManager {
    fun clearPushId() {
        AppSettings.pushId = ""
    }

    fun savePushId(pushId: String?) {
        AppSettings.pushId = pushId
    }
}

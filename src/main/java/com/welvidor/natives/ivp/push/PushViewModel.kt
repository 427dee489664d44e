/*
 * Reports push notification events to the mobile service. dealPushId reports a click and stores
 * the id. checkPushId starts timing for a host, but only while an id is stored. When the view
 * model is cleared, the elapsed seconds are reported with that host and the stored id is removed.
 * So checkPushId must run after an id is saved for a duration to be sent.
 */
package com.welvidor.natives.ivp.push

import app.credits.CreditsViewModel
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.util.Logger
import app.response.ResponseInfo200Mapper
import network.ServiceFactory
import observer.ApiObserver
import app.auth.AppSettings
import app.im.UserSessionStore

class PushViewModel : CreditsViewModel() {

    /**
     * Zero means timing has not started, and dealRoomPushId skips the report in that case.
     */
    private var startTime: Long = 0
    private var hostId = -1

    /**
     * 存在推送id且已开始计时时，上报停留时长（秒），并清除保存的推送id。
     */
    private fun dealRoomPushId() {
        Logger.i("startTime: $startTime")
        val pushId = AppSettings.pushId
        if (pushId.isNotEmpty() && startTime > 0) {
            // Integer division truncates, so an elapsed time of 95,400 ms is reported as 95.
            val duration = (System.currentTimeMillis() - startTime) / 1000
            reqReportPushEvent(1, AppSettings.pushId, hostId, duration.toInt())
            clearPushId()
        }
    }

    private fun reportPushMap(
        type: Int,
        userId: Int,
        pushId: String,
        hostId: Int = -1,
        duration: Int = -1,
    ): HashMap<String, Any> = ImiRequestMap().apply {
        put("type", type)
        put("userId", userId)
        put("pushId", pushId)
        put("hostId", hostId)
        put("duration", duration)
    }

    private fun reqReportPushEvent(
        type: Int,
        pushId: String,
        hostId: Int = -1,
        duration: Int = -1,
    ) {
        val map = reportPushMap(type, UserSessionStore.getUid2(), pushId, hostId, duration)
        // The response passes through ResponseInfo200Mapper, and a successful value is ignored.
        ServiceFactory.getMobileService().reportPushEvent(2432,
            ServiceFactory.createBeanRequestBody(map))
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(t: Any) {
                    // no op.
                }
            })
    }

    /**
     * 存在推送id时，记录主播id并开始计时。
     */
    fun checkPushId(hostId: Int) {
        val pushId = AppSettings.pushId
        if (pushId.isNotEmpty()) {
            this.hostId = hostId
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * 上报推送点击事件，并保存推送id。
     */
    fun dealPushId(pushId: String) {
        reqReportPushEvent(1, pushId)
        savePushId(pushId)
    }

    override fun onCleared() {
        // Runs before super.onCleared, so the stay report is sent as the view model is torn down.
        dealRoomPushId()
        super.onCleared()
    }

    private fun clearPushId() {
        PushIdManager.clearPushId()
    }

    private fun savePushId(pushId: String) {
        PushIdManager.savePushId(pushId)
    }
}

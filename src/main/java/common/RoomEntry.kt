package common

import app.request.AgreementUrls
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The first-recharge entry offered to users who have not recharged yet: opens the first-recharge
 * page in the X5 web view for a room, with the source id the page reports its orders under.
 */
object RoomEntry {

    /**
     * Opens the first-recharge page for [roomId] ("" outside a room); [fromId] goes to the page
     * as its "type" (the recharge source).
     */
    @JvmStatic
    fun enterRoom(roomId: String, fromId: Int) {
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("web_url", AgreementUrls.firstRechargeUrl)
            .withString("roomId", roomId)
            .withInt("type", fromId)
            .navigation()
    }
}

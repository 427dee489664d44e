package app.common

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the recharge screen (SocialRechargeActivity, route "/sdk/activity/social_recharge"). It
 * reads the room the recharge starts from ("roomId", empty outside a room) and the recharge
 * source ("type", 7 by default).
 */
object ActivityVideoBinding {

    private const val RECHARGE_PATH = "/sdk/activity/social_recharge"
    private const val DEFAULT_TYPE = 7

    /** Opens the recharge screen from outside a room. */
    @JvmStatic
    fun openRecharge() {
        openCharge("", DEFAULT_TYPE)
    }

    /** Same as [openRecharge]. */
    @JvmStatic
    fun startRecharge() {
        openRecharge()
    }

    /** Opens the recharge screen for a payment started in [roomId]. */
    @JvmStatic
    fun openPay(roomId: String?) {
        openCharge(roomId, DEFAULT_TYPE)
    }

    /** Opens the recharge screen for [roomId] with the recharge source [type]. */
    @JvmStatic
    fun openCharge(roomId: String?, type: Int) {
        ARouter.getInstance().build(RECHARGE_PATH)
            .withString("roomId", roomId.orEmpty())
            .withInt("type", type)
            .navigation()
    }
}

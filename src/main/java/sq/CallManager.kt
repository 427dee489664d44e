package sq

import android.content.Intent
import app.util.ActivityChecker
import app.util.Logger

/**
 * Call entry points of the conversation's cards: calling a user (through the shared call state of
 * [app.call.CallManager], which opens the profile where the call is placed) and opening the list of
 * users to call (ChooseVideoCallActivity).
 */
object CallManager {

    private const val CHOOSE_VIDEO_CALL_ACTIVITY =
        "com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoCallActivity"

    /**
     * Requests a call with [targetUid]; an authenticated (host) target or an alias opens the host
     * profile, any other the social profile.
     */
    @JvmStatic
    fun startCall(targetUid: Int, targetIsAuthentication: Boolean, isAlias: Boolean) {
        app.call.CallManager.call(targetUid, targetIsAuthentication || isAlias)
    }

    /** Opens the list of users to call from the screen on top; nothing happens without one. */
    @JvmStatic
    fun openCallList() {
        val activity = ActivityChecker.getInstance().currentActivity() ?: return
        // ChooseVideoCallActivity (still waiting in pending) is started by name.
        try {
            activity.startActivity(Intent().setClassName(activity, CHOOSE_VIDEO_CALL_ACTIVITY))
        } catch (e: Exception) {
            Logger.e("call list not available: $e")
        }
    }
}

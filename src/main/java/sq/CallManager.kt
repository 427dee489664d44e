package sq

import app.util.ActivityChecker
import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoCallActivity

/**
 * Call entry points of the conversation's cards: calling a user (through the shared call state of
 * [app.call.CallManager], which opens the profile where the call is placed) and opening the list of
 * users to call (ChooseVideoCallActivity).
 */
object CallManager {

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
        ChooseVideoCallActivity.start(activity)
    }
}

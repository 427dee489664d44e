package app.audiocall

import androidx.fragment.app.FragmentManager
import app.util.ActivityChecker
import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity
import com.welvidor.natives.ivp.audio.invite.InviteCallActivity
import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity
import com.welvidor.natives.ivp.audio.video.VideoCallActivity
import app.alvoro.SystemMatchDialogHelper

/**
 * True in auth mode, for a video invite while a conversation is open, or while the system match
 * dialog or one of the call, matching or invite screens is open.
 */
fun isCallScreenAllowed(
    fm: FragmentManager,
    authMode: Boolean,
    videoInviteCall: Boolean,
): Boolean {
    // Auth mode allows the call screen regardless of the other checks.
    if (authMode) return true
    val activityChecker = ActivityChecker.getInstance()
    // An open conversation allows only video invites; audio invites still need one of the checks
    // below.
    // ConversationActivity by its class name.
    if (videoInviteCall && activityChecker.hasActivity("com.welvidor.rongim.conversation.ConversationActivity")) {
        return true
    }
    // Any single open match dialog or call, matching or invite screen is enough; evaluation stops
    // at the first true.
    return SystemMatchDialogHelper.isSystemMatchDialogShowing(fm) ||
        activityChecker.hasActivity(VideoCallActivity::class.java.name) ||
        activityChecker.hasActivity(AudioCallingActivity::class.java.name) ||
        activityChecker.hasActivity(UserMatchingActivity::class.java.name) ||
        activityChecker.hasActivity(InviteCallActivity::class.java.name)
}

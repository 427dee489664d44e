package sq

import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity
import com.welvidor.rongim.message.SignalMessageConverter

/**
 * Opens the call screen for a call that has just been set up (e.g. after an accepted invite),
 * through the ARouter routes of the video and audio call activities; both read the "CALL_INFO"
 * extra.
 */
object CallNavigator {
    private const val VIDEO_CALL_PATH = "/app/activity/video_call"
    private const val AUDIO_CALL_PATH = "/app/activity/audio_calling"
    private const val KEY_CALL_INFO = "CALL_INFO"

    @JvmStatic
    fun openVideoCall(callInfo: AudioCallInfo) {
        ARouter.getInstance().build(VIDEO_CALL_PATH)
            .withParcelable(KEY_CALL_INFO, callInfo)
            .navigation()
    }

    /**
     * [asClient] true opens the user (paying) side of the call, false the host side.
     */
    @JvmStatic
    fun openAudioCall(callInfo: AudioCallInfo, asClient: Boolean) {
        val identity = if (asClient) {
            SignalMessageConverter.AudioIdentity.AUDIO_CLIENT
        } else {
            SignalMessageConverter.AudioIdentity.AUDIO_HOST
        }
        ARouter.getInstance().build(AUDIO_CALL_PATH)
            .withParcelable(KEY_CALL_INFO, callInfo)
            .withSerializable(AudioCallingActivity.AUDIO_IDENTITY_KEY, identity)
            .navigation()
    }
}

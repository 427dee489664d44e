/*
 * Records each stage of a call, from engine creation and signalling through room login,
 * publishing, playing and hang-up, as a step object that writes one timestamped info log line when
 * it is constructed. Each subclass builds its message from its own constructor arguments. It
 * passes that message to the base constructor with a process type of APP, MESSAGE or ZEGO, so the
 * log entry is complete before the subclass body runs. Constructing a step is what produces the
 * log.
 */
package im

import app.util.Logger
import com.welvidor.natives.ivp.audio.log.ProcessType
import com.welvidor.rongim.message.SignalMessageConverter
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import java.text.SimpleDateFormat
import java.util.Locale

// A step in the call flow; every instance logs itself with a timestamp when created
abstract class CallStep(
    val processType: ProcessType,
    var message: String = ""
) {
    /**
     * Declared above the init block so it is already set when the log line is formatted, since
     * initializers and init blocks run in source order. Data class equality of subclasses ignores
     * it, so two steps with the same arguments compare equal even when created at different times.
     */
    val startTime = System.currentTimeMillis()

    /**
     * Logs only once, at construction, so later assignments to message are not logged. A new
     * formatter per step avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    init {
        Logger.i(
            "[时间] " +
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(startTime) +
                " [${processType.value}] $message"
        )
    }

    // app层事件
    data class AppCreateEngine(val success: Boolean) : CallStep(
        ProcessType.APP,
        "step1: create engine ${if (success) "success" else "failure"}"
    )

    /**
     * actionType defaults to the connect-success signal value, so the log shows that code unless a
     * caller passes another.
     */
    data class MessageConnectSuccess(
        val inviteId: String,
        val actionType: Int = SignalMessageConverter.AudioType.CONNECT_SUCCESS.value
    ) : CallStep(
        ProcessType.MESSAGE,
        "step2: signal message connect success(actionType=$actionType) inviteId:$inviteId"
    )

    data class AppLoginRoom(val userId: Int) : CallStep(
        ProcessType.APP,
        "step3: user $userId login room"
    )

    data class AppPublishingStream(val publishUrl: String) : CallStep(
        ProcessType.APP,
        "step4: start publishing stream: $publishUrl"
    )

    data class AppPlayingStream(val playUrl: String) : CallStep(ProcessType.APP, "step5: start playing stream: $playUrl")

    data class AppNotifyTalkStart(val notified: Boolean) : CallStep(ProcessType.APP, "notify server talk start ${if (notified) "success" else "failure"}")

    data class AppStopStreamAndLogoutRoom(val scene: String) : CallStep(ProcessType.APP, "step6: 停止推拉流并退出房间 场景：$scene")

    data class AppHangup(val code: Int) : CallStep(ProcessType.APP, "step7: 调用挂断接口 code: $code")

    data class AppInvokeFinishActivity(val scene: String) : CallStep(ProcessType.APP, "activity?.finish() 场景：$scene")

    data class AppHeartbeatError(val e: Throwable) : CallStep(ProcessType.APP, "heartbeat error: $e")

    /**
     * Nullable SDK values are interpolated as they are, so a missing state prints as null in the
     * log.
     */
    data class SdkRoomStateUpdate(
        val roomId: String?,
        val state: ZegoRoomState?,
        val errorCode: Int
    ) : CallStep(
        ProcessType.ZEGO,
        "self login room state: ${state}, error: $errorCode"
    )

    data class SdkOnRoomUserUpdate(
        val roomId: String?,
        val updateType: ZegoUpdateType?,
        val userList: ArrayList<ZegoUser>?,
    ) : CallStep(
        ProcessType.ZEGO,
        "peer login room state: $updateType"
    )

    data class SdkOnRoomStreamUpdate(
        val roomId: String?,
        val updateType: ZegoUpdateType?,
        val streamList: ArrayList<ZegoStream>?
    ) : CallStep(
        ProcessType.ZEGO,
        "stream update: $updateType"
    )

    data class SdkPublisherStateUpdate(
        val streamId: String?,
        val state: ZegoPublisherState?,
        val errorCode: Int
    ) : CallStep(
        ProcessType.ZEGO,
        "publish state: ${state}, error: $errorCode"
    )

    data class SdkOnPlayerStateUpdate(
        val streamId: String?,
        val state: ZegoPlayerState?,
        val errorCode: Int
    ) : CallStep(
        ProcessType.ZEGO,
        "play state: $state, error: $errorCode"
    )
}

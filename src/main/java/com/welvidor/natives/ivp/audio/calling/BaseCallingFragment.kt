/*
 * Shared base for audio call fragments: it creates the Zego engine with a handler that records
 * each room, user, stream, player and publisher callback in the events list and passes key states
 * to abstract hooks the subclasses implement. Around that it runs a one-second elapsed timer, a
 * countdown with a warning at 30 seconds, speaker toggling, room login deferred until the view
 * exists, and dialogs for hang-up and the WxNumberDialogFragment. toggleSpeaker acts only on the
 * engine getZegoEngine returns, so initZegoEngine should run first, and updateWeixin should run
 * before showWxNumberDialog. Both timers are cancelled in onDestroy; the heartbeat subscription is
 * disposed in onDestroyView.
 */
package com.welvidor.natives.ivp.audio.calling

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.call.audio.startAudioRingService
import app.call.audio.stopAudioRingService
import app.chat.ui2.PermissionBase
import app.dialog.CustomAlertDialog
import app.im.UserSessionStore
import app.util.AccountUtils
import util.AppLog
import androidx.core.text.HtmlCompat
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.RemoteWeltaRix
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.widget.AudioLoading
import com.welvidor.natives.ivp.gift.WxNumberDialogFragment
import com.welvidor.rongim.message.SignalMessageConverter
import com.opensource.svgaplayer.SVGAParser
import countdown.CountdownListener
import im.CallStep
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoEngineState
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import io.reactivex.Observable
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Base fragment for audio calling screens.
 * Holds shared Zego engine logic, svga setup, and common utility methods.
 */
abstract class BaseCallingFragment : PermissionBase() {

    private var timer: Timer? = null
    /**
     * Incremented on the Timer thread, not the main thread, so a read from the UI may lag one tick
     * behind.
     */
    var elapsedSeconds = 0
    var listener: CountdownListener? = null
    var ready = false
    private var heartbeatDisposable: Disposable? = null
    private var insufficientTimer: CountDownTimer? = null
    private var countdownSeconds = 0
    var inCall = false
    var loggedIn = false
    var roomReady = false
    private var loginRoomDisposable: Disposable? = null
    var tickCount = 0
    var speakerOn = true
    var publishStreamId = ""
    var publishUrl = ""
    var playUrl = ""
    /**
     * Read once when the fragment is constructed; userId is copied from it at the same moment and
     * does not follow later session changes.
     */
    val currentUser: User = UserSessionStore.getCurrentUser()
    var userId = currentUser.uid
    private var weixinNumber = ""
    /**
     * Ordered trace of app steps and SDK callbacks, appended by the dialogs and the Zego handler.
     */
    val events = arrayListOf<CallStep>()

    abstract fun onCallStart()

    open fun onCountdownWarning() {}

    /**
     * The SVGA parser is initialised before any subclass view code can use it, which needs a
     * context, so it cannot happen at construction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSvgaParser()
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // fragment for its whole life, not just while a view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        // Both timers are cancelled here; without this the TimerTask would keep launching work
        // into a destroyed fragment's scope.
        timer?.cancel()
        insufficientTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only disposes when still live; a null or already disposed subscription is left alone
        // after logging.
        heartbeatDisposable?.let {
            AppLog.i("heartbeat disposable: ${it.isDisposed}")
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun initSvgaParser() = SVGAParser.shareParser().init(requireContext())

    fun showPeerBusyDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage("对方正忙，暂时无法接通！")
            .setPositiveButton(R.string.imi_common_button_ok) { _, _ ->
                events.add(CallStep.AppInvokeFinishActivity("呼叫超时(30秒)"))
                activity?.finish()
            }
            .create()
            .show()
    }

    fun showHangupConfirmDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("是否确认挂断？")
            .setPositiveButton(R.string.imi_common_button_ok) { dialogInterface, _ ->
                roomReady = true
                onHangupRequested()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }

    abstract fun onHangupRequested()

    fun dismissLoading(loading: AudioLoading?) {
        loading?.stopLoading()
        loading?.visibility = View.GONE
    }

    fun showWxNumberDialog(nickname: String) {
        val tag = WxNumberDialogFragment::class.java.canonicalName
        // The tag lookup keeps a second dialog from stacking when this is called repeatedly.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            // Passes whatever updateWeixin last stored; before any call it passes the field's
            // initial value.
            val dialog = WxNumberDialogFragment.newInstance(nickname, weixinNumber)
            dialog.show(childFragmentManager, tag)
        }
    }

    fun updateWeixin(weixin: String) {
        weixinNumber = weixin
    }

    fun startTimer() {
        // A delay of 0 makes the first tick run at once, so elapsedSeconds is 1 straight after
        // start, 2 one second later, and so on.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    elapsedSeconds++
                    lifecycleScope.launch {
                        onElapsedTick()
                    }
                }
            }, 0, 1000)
        }
    }

    open fun onElapsedTick() {}

    fun toggleSpeaker(speakerView: ImageView) {
        // Reads the flag before flipping it: when speakerOn is true the closed icon is shown and
        // muteSpeaker(true) is sent, then speakerOn becomes false. With no engine the icon and
        // flag still change.
        if (speakerOn) {
            speakerView.setImageResource(R.drawable.audio_speaker_closed)
        } else {
            speakerView.setImageResource(R.drawable.audio_speaker_opened)
        }
        getZegoEngine()?.muteSpeaker(speakerOn)
        speakerOn = !speakerOn
    }

    fun applyCallInfo(info: AudioCallInfo) {
        publishStreamId = info.publishingStream
        publishUrl = info.publishCdnUrl
        // An empty string is stored when either peer or its stream URL is null.
        playUrl = info.peer?.streamUrl ?: ""
        AppLog.i("$userId, publish: $publishStreamId, play: $playUrl")
    }

    fun hideInsufficient(view: View?) {
        view?.visibility = View.GONE
        insufficientTimer?.cancel()
    }

    fun startInsufficientCountdown(
        hintView: View?,
        countdownView: TextView?,
        seconds: Int,
    ) {
        hintView?.visibility = View.VISIBLE
        // The displayed count is kept separately from millisUntilFinished, so the text counts down
        // one per tick starting from the given seconds.
        countdownSeconds = seconds
        // Cancelling first means a repeated call restarts the countdown instead of running two
        // timers into the same view.
        insufficientTimer?.cancel()
        insufficientTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                AppLog.i("tick: $millisUntilFinished")
                countdownView?.text = HtmlCompat.fromHtml(
                    getString(R.string.audio_insufficient_hint, countdownSeconds),
                    63,
                )
                // The value is shown, then decremented. For seconds = 35 the ticks show 35, 34,
                // 33, 32, 31, and the decrement after 31 reaches 30 and fires onCountdownWarning
                // once. Starting at 30 or below never triggers it.
                countdownSeconds--
                if (countdownSeconds == 30) {
                    onCountdownWarning()
                }
            }

            override fun onFinish() {}
        }.start()
    }

    fun acquireScreenOn() {
        activity?.let {
            it.stopAudioRingService()
        }
    }

    fun acquireScreenOnOnResume() {
        activity?.let {
            it.stopAudioRingService()
        }
    }

    fun releaseScreenOn() {
        activity?.let {
            it.startAudioRingService(false)
        }
    }

    fun keepScreenOn() {
        activity?.let {
            it.startAudioRingService(true)
        }
    }

    fun notifyHostActivity() {
        // The call screen's only reaction (AudioCallingActivity.invalidateCallMenu) is to rebuild
        // its options menu; asked of the host directly so this base does not need that activity.
        activity?.invalidateOptionsMenu()
    }

    fun getZegoEngine(): ZegoExpressEngine? = ZegoExpressEngine.getEngine()

    /**
     * With immediate set the login runs at once; otherwise it waits until the fragment has a view.
     */
    open fun loginRoomDelayed(immediate: Boolean, loginRoom: () -> Unit) {
        if (immediate) {
            loginRoom()
            return
        }
        // Poll every 100 ms for at most 30 seconds
        loginRoomDisposable = Observable.interval(100, 100, TimeUnit.MILLISECONDS)
            .take(30, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                if (view != null) {
                    loginRoom()
                    // Disposing after the first successful call stops later emissions from logging
                    // in again.
                    loginRoomDisposable?.dispose()
                }
            }
    }

    /** Called when the Zego play stream starts successfully. */
    abstract fun onPlayStarted(streamId: String?)
    /**
     * Called from the publisher callback only when the state becomes PUBLISHING.
     */
    abstract fun onPublishStarted(streamId: String?)
    /**
     * Called when the room state reaches CONNECTED; other room states are only recorded.
     */
    abstract fun onRoomConnected()
    /**
     * Called once for each user in an ADD update, so a list of two users calls it twice.
     */
    abstract fun onUserJoined()
    /**
     * Called once per ADD stream update, whatever the number of streams in the list.
     */
    abstract fun onStreamAdded()

    fun initZegoEngine(cameraEnabled: Boolean) {
        val profile = ZegoEngineProfile().apply {
            appID = 0L
            appSign = "YOUR_ZEGO_APP_SIGN"
            scenario = ZegoScenario.GENERAL
            application = AccountUtils.getApplication()
        }
        val eventHandler = object : IZegoEventHandler() {
            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
                AppLog.i("Zego room: $state, ${Thread.currentThread().name}")
                // Every state, including failures with a non-zero errorCode, is recorded before
                // the CONNECTED check.
                events.add(CallStep.SdkRoomStateUpdate(roomID, state, errorCode))
                when (state) {
                    ZegoRoomState.CONNECTED -> onRoomConnected()
                    else -> Unit
                }
            }

            override fun onRoomUserUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                userList: ArrayList<ZegoUser>?,
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                events.add(CallStep.SdkOnRoomUserUpdate(roomID, updateType, userList))
                // A null or empty list records the update but calls no hook.
                userList?.forEach {
                    AppLog.i("Zego user: ${it.userID} $updateType")
                    when (updateType) {
                        ZegoUpdateType.ADD -> onUserJoined()
                        ZegoUpdateType.DELETE -> {
                            // A DELETE for any user ends the call; the step is recorded before
                            // finish so the reason is kept.
                            events.add(CallStep.AppInvokeFinishActivity("${it.userID} 退出房间"))
                            activity?.finish()
                        }
                        else -> Unit
                    }
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject?,
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                AppLog.i("Zego stream: $updateType $streamList")
                events.add(CallStep.SdkOnRoomStreamUpdate(roomID, updateType, streamList))
                when (updateType) {
                    ZegoUpdateType.ADD -> onStreamAdded()
                    else -> Unit
                }
            }

            override fun onPlayerStateUpdate(
                streamID: String?,
                state: ZegoPlayerState?,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
                AppLog.i("Zego play streamID: $streamID, state: $state, error: $errorCode")
                events.add(CallStep.SdkOnPlayerStateUpdate(streamID, state, errorCode))
                // Only PLAYING reaches the subclass; other player states and their error codes
                // appear only in the log and in events.
                when (state) {
                    ZegoPlayerState.PLAYING -> {
                        onPlayStarted(streamID)
                    }
                    else -> Unit
                }
            }

            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState?,
                errorCode: Int,
                extendedData: JSONObject?,
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
                AppLog.i("Zego publish streamID: $streamID, state: $state, error: $errorCode")
                events.add(CallStep.SdkPublisherStateUpdate(streamID, state, errorCode))
                when (state) {
                    ZegoPublisherState.PUBLISHING -> onPublishStarted(streamID)
                    else -> Unit
                }
            }

            override fun onEngineStateUpdate(state: ZegoEngineState?) {
                super.onEngineStateUpdate(state)
                AppLog.i("Zego engine: $state")
            }

            override fun onLocalDeviceExceptionOccurred(
                exceptionType: ZegoDeviceExceptionType?,
                deviceType: ZegoDeviceType?,
                deviceName: String?,
            ) {
                super.onLocalDeviceExceptionOccurred(exceptionType, deviceType, deviceName)
                AppLog.i("exceptionType $exceptionType")
            }
        }
        // The camera flag is applied to the engine that createEngine returns; the handler above
        // receives all later callbacks.
        ZegoExpressEngine.createEngine(profile, eventHandler)
            .enableCamera(cameraEnabled)
        // Recorded as true unconditionally after creation.
        events.add(CallStep.AppCreateEngine(true))
    }

    fun showCountdown(seconds: Int) {
        // A no-op when no listener is set; the count is passed as text.
        listener?.onCountdown("$seconds")
    }

    fun updateTickCount(count: Int) {
        tickCount = count
    }

    fun isMatchSuccess(info: AudioCallInfo): Boolean {
        // True only when the action type equals the MATCH_SUCCESS value of
        // SignalMessageConverter.AudioType.
        return info.actionType == SignalMessageConverter.AudioType.MATCH_SUCCESS.value
    }

    private suspend fun queryGift(giftDao: WeltaRixDao, giftId: Int): RemoteWeltaRix? {
        // The DAO query runs on the IO dispatcher, not on the caller's context.
        return withContext(Dispatchers.IO) {
            giftDao.queryGift(giftId)
        }
    }

    suspend fun queryGiftName(giftDao: WeltaRixDao, giftId: Int): String {
        // A missing gift or a null name both give an empty string, so callers never get null.
        return queryGift(giftDao, giftId)?.giftName.orEmpty()
    }
}

/*
 * Runs the app's main screen: a four-page pager switched only by a bottom navigation bar, plus the
 * EventBus hub for IM connection status, messages, push ids and call and match signals. onCreate
 * wires the view models, observers, EventBus and process-lifecycle registration, and starts the
 * heartbeat, online-time and delayed location work; onDestroy undoes them through cancelJobs and
 * the IM disconnect. The process-wide foreground state is kept in AppSettings.isInBackground,
 * which decides whether an incoming call opens at once or is parked in pendingCallInfo with a
 * notification until resumePendingCall replays it. Connection flags set by onIMConnectionStatus
 * drive polling, badge refreshes and the incoming-call age filter.
 */
package com.welvidor.natives.ivp.mainpage

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.AdPreloader
import app.analytics.AnalyticsEvents
import sq.CallNavigator
import app.cert.RealCertManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.dao.AVOrderDao
import com.welvidor.natives.ivp.OneTimeTaskManager
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity
import com.welvidor.natives.ivp.audio.invite.InviteCallActivity
import com.welvidor.natives.ivp.audio.video.VideoCallActivity
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.MainEvent
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.common.bean.event.MainPagerEvent
import com.welvidor.natives.ivp.common.bean.event.NavMinePageEvent
import com.welvidor.natives.ivp.common.bean.event.NavSocialPageEvent
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.common.bean.event.ReturnEvent
import com.welvidor.natives.ivp.common.bean.mainpage.DifferentZoneBean
import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView
import com.welvidor.natives.ivp.databinding.ActivityMainBinding
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.push.PushIdManager
import com.welvidor.natives.ivp.push.PushViewModel
import com.welvidor.natives.ivp.push.ReportPushIdEvent
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.task.TaskPointDatasource
import com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment
import com.welvidor.rongim.RongIMViewModel
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.welvidor.rongim.greeting.HostGreetingDialogFragment
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import com.welvidor.rongim.message.event.ClearUnreadMessageEvent
import com.welvidor.rongim.message.event.MessageNotificationEvent
import com.welvidor.rongim.message.event.SignalMessageEvent
import com.welvidor.rongim.message.event.UpdateTaskPointEvent
import com.tbruyelle.rxpermissions2.RxPermissions
import app.mainpage.LoginStateHolder
import app.mainpage.InjectingBaseActivity
import app.mainpage.showKickedDialog
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmDialog
import app.common2.MainTabReSelectedEvent
import app.common2.MainTabSelectedEvent
import notification2.ForegroundNotificationController
import com.welvidor.rongim.greeting.UserGreetingDialogFragment
import app.hilt.rongim.InviteHeartbeatViewModel
import app.hilt.rongim.InviteViewModelFactory
import app.im.ImIdentityHelper
import app.im.OnGetIdentityEvent
import app.im.UserSessionStore
import app.auth.AppSettings
import app.auth.ConnectionStatusEvent
import app.auth.ImConnectionManager
import app.auth.ReconnectEvent
import app.audiocall.isCallScreenAllowed
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.ActivityNavigator
import navigation.NotificationSender
import greeting.GreetingDialogHelper
import app.notification2.NotificationEvent
import app.notification2.NotificationPermissionUtil
import audiocall.AudioCallNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import poller.StatusPoller
import returnprize.ReturnPrizeDialog
import app.call.audio.startAudioRingService
import app.call.audio.stopAudioRingService
import app.shield.BlacklistController
import app.signin.showSignInDialog
import app.alvoro.ShowSystemMatchEvent
import app.alvoro.SystemMatchDialogHelper
import app.util.ActivityChecker
import util.FirstDrawListener
import app.util.GsonUtil
import util.LocationUtils
import app.util.Logger
import app.util.PreferenceStore
import app.util.ScreenUtils
import app.util.ToastUtils
import util.ViewUtils
import com.farshidabz.vita.VitaOwner
import com.farshidabz.vita.vita

@AndroidEntryPoint
@Route(path = "/app/activity/main")
class MainActivity : InjectingBaseActivity(), LifecycleObserver {
    /**
     * One provider bound to this activity backs the lazy push, IM and blacklist view models, so
     * each is created on first use and then reused from the activity's store.
     */
    private val viewModelProvider by lazy { ViewModelProvider(this) }

    @Inject
    lateinit var heartbeatViewModelFactory: InviteViewModelFactory

    private val pushViewModel by lazy {
        viewModelProvider[PushViewModel::class.java]
    }
    private val imViewModel by lazy {
        viewModelProvider[RongIMViewModel::class.java]
    }
    private val shieldViewModel by lazy {
        viewModelProvider[BlacklistController::class.java]
    }
    /**
     * Built with the injected factory, so it must not be read before injection has filled
     * heartbeatViewModelFactory; the lazy delegate defers creation until first access.
     */
    internal val heartbeatViewModel by lazy {
        ViewModelProvider(this, heartbeatViewModelFactory)[InviteHeartbeatViewModel::class.java]
    }
    private val mainViewModel by viewModels<MainViewModel>()
    internal val mainDialogViewModel by viewModels<MainDialogViewModel>()

    @Inject
    lateinit var orderDao: AVOrderDao

    @Inject
    lateinit var imConnectManager: ImConnectionManager

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    /**
     * Assigned in onCreate through vita with VitaOwner.Multiple(this); it must be set before
     * addObserver observes its order and before the process-level ON_STOP callback calls
     * stopMatching.
     */
    internal lateinit var matchViewModel: MatchViewModel

    @Inject
    lateinit var authController: LoginStateHolder

    @Inject
    lateinit var foregroundNotificationServiceManager: ForegroundNotificationController

    @Inject
    lateinit var oneTimeTaskManager: OneTimeTaskManager

    @Inject
    lateinit var taskPointDatasource: TaskPointDatasource

    private var heartbeatJob: Job? = null
    private var reportOnlineJob: Job? = null
    /**
     * Set once by the first-draw callback; onGetIdentity checks it to decide whether to run
     * stopImStatusPollingOnce itself or leave it to doAfterFirstDraw.
     */
    private var firstDrawDone: Boolean = false
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private var lastBackPressTime = 0L

    private var callNotifier: AudioCallNotifier? = null
    private var statusPoller: StatusPoller? = null
    private var imStatusDisposable: Disposable? = null
    private var navigateDisposable: Disposable? = null
    /**
     * True between onPause and onResume; it decides whether the kicked-offline dialog shows now or
     * is deferred, and whether a video match window becomes a dialog.
     */
    private var isPaused = false
    /**
     * Makes onWindowFocusChanged post MainEvent only on the first focus change of this instance.
     */
    private var visibleReported: Boolean = false
    /**
     * False after onCreate and true once onNewIntent has run; while true, onResume skips
     * checkRongIMConnectStatus.
     */
    private var fromNewIntent: Boolean = false
    /**
     * Local count shown on the message badge; onReceiveMessage increments it, and the view model's
     * unreadCount observer overwrites it with the refreshed total.
     */
    private var unreadCount = 0
    /**
     * A call that arrived while the app was in the background; resumePendingCall opens it when the
     * process returns to the foreground, and a cancel signal clears it.
     */
    private var pendingCallInfo: AudioCallInfo? = null
    /**
     * Set when a kicked-offline status arrives while paused, so the dialog is shown by the next
     * onResume instead of over a hidden screen.
     */
    private var imKickedPending = false
    /**
     * Null until onGetIdentity parses the identity; resumePendingCall compares it with false, so
     * null and true both give a false flag there.
     */
    internal var authMode: Boolean? = null

    private var differentZoneShown: Boolean = false
    private var annualCeremonyOpen = false
    internal lateinit var rxPermissions: RxPermissions

    internal lateinit var binding: ActivityMainBinding

    /**
     * Order matters: matchViewModel and rxPermissions are set before addObserver and
     * initClickEvent use them, and binding, assigned in setContentViewByDataBinding, must already
     * exist when setupMainPager and addObserver read it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In teenager mode the teenager screen opens here, and handleIntentExtras later ignores
        // any deep-link extras.
        if (mainViewModel.isTeenagerOpen) {
            ActivityNavigator.openTeenagerMode(true, true)
        }

        // The observer is added to the process lifecycle, not this activity's, so
        // onAppBackgrounded and onAppForegrounded follow the whole app going to and from the
        // background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Registering delivers any pending sticky events (identity, connection status, push id and
        // others) to the sticky subscribers below right away.
        EventBus.getDefault().register(this)
        fromNewIntent = false
        rxPermissions = RxPermissions(this)
        AdPreloader.getInstance().preload()
        matchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel()
        setupRechargeFunctions()
        handleIntentExtras(intent)
        AnalyticsEvents.trackNewUserEvent(context, AnalyticsEvents.NEWUSER_ENTER_MAINPAGE)
        requestAnnualCeremonyStatus()
        requestHmsPushToken()
        initView()
        setupMainPager()
        addObserver()
        initClickEvent()
        // The heartbeat and online-time loops start here and are cancelled by cancelJobs in
        // onDestroy.
        heartbeat()
        reportOnlineDuration()
        notImportantWork()
        handleCallIntent()
    }

    override fun onDestroy() {
        NotificationSender.setEnabled(true)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The process lifecycle outlives this activity, so the observer must be removed here or it
        // would keep calling into a destroyed instance.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        cancelJobs()
        // The IM connection is closed only after the heartbeat, polling and online-time work have
        // been cancelled.
        imConnectManager.disconnect()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (HeytapPushManager.isSupportPush()) {
            HeytapPushManager.requestNotificationPermission()
        }
        // On a first resume or a normal return, this refreshes unread counts when connected or
        // starts reconnect polling when not.
        if (!fromNewIntent) {
            checkRongIMConnectStatus()
        }
        // Shows the dialog that onIMConnectionStatus deferred, then clears the flag so it appears
        // once.
        if (imKickedPending) {
            showIMKickedDialog()
            imKickedPending = false
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.i("onPause")
        isPaused = true
        // Stops the conversation-opening retries begun by handleCallIntent, so none navigates
        // while the screen is paused.
        navigateDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        Logger.i("onStop")
        // Drops Glide's in-memory image cache whenever this screen stops.
        Glide.get(context).clearMemory()
        stopForegroundNotification()
    }

    override fun onPostResume() {
        super.onPostResume()
        showReturnPrizeIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the new intent's web and message-tab extras are handled; call extras are read by
        // handleCallIntent, which runs from onCreate alone.
        fromNewIntent = true
        if (intent != null) {
            handleIntentExtras(intent)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After state restore the social tab is selected again, which also moves the pager through
        // the navigation listener.
        selectBottomNavItem(R.id.action_page_social)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!visibleReported) {
            EventBus.getDefault().post(MainEvent())
            visibleReported = true
        }
        Logger.i("visible " + visibleReported)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: presses at 0 and 1500 ms finish the activity, while presses at 0 and 2500
            // ms show the toast twice. Only the back key's ACTION_DOWN is consumed; every other
            // event goes to the default handling.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(R.string.imi_toast_exit_app)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                ToastUtils.cancel()
                finishAfterTransition()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        unLightStatusBar()
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        doAfterFirstDraw()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {
        Logger.d("App in background")
        AppSettings.isInBackground = true
        matchViewModel.stopMatching()
        foregroundNotificationServiceManager.showHostKeepAliveNotification(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        Logger.d("App in foreground")
        AppSettings.isInBackground = false
        resumePendingCall()
        foregroundNotificationServiceManager.stopForegroundNotification(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backgroundMessage(event: MessageNotificationEvent) {
        // Messages only produce work while the app is in the background; in the foreground the
        // event is ignored here.
        if (AppSettings.isInBackground) {
            lifecycleScope.launch {
                backgroundMessageJob(event)
            }
        }
    }

    fun doLogin() {
        // Stored user data is cleared before the login screen opens, then this screen closes.
        AppSettings.clearUserData()
        ActivityNavigator.openLogin()
        finish()
    }

    @Subscribe
    fun onExit(event: ExitActivityEvent) {
        // ExitActivityEvent is shared between screens; this one finishes only when the event names
        // MainActivity.
        if (event.clazz == MainActivity::class.java) {
            finish()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetIdentity(event: OnGetIdentityEvent) {
        // The parsed mode drives the IM token request, the main view model and the keep-alive
        // setting; removing the sticky event afterwards keeps it from being delivered again on a
        // later registration.
        authMode = ImIdentityHelper.parseAuthMode(event.identity)
        Logger.i("request im token, etpToken: " + authMode)
        imViewModel.requestToken(authMode!!)
        mainViewModel.updateIdentity(authMode!!)
        // Before the first draw, doAfterFirstDraw makes this call instead; after it, the identity
        // arrival triggers it directly, so it can run from both paths.
        if (firstDrawDone) {
            stopImStatusPollingOnce()
        }
        // The check avoids an exception if the injected lateinit field is not yet set when the
        // event arrives.
        if (::foregroundNotificationServiceManager.isInitialized) {
            foregroundNotificationServiceManager.setKeepAlive(context, authMode!!)
        }
        taskPointDatasource.checkHasPoint()
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onIMConnectionStatus(event: ConnectionStatusEvent) {
        // This sticky event is not removed, so the latest status is replayed on each registration;
        // isConnected and imConnectedTime set here are read by polling, conversation opening and
        // the incoming-call filter.
        Logger.i("RongIMConnectionStatusEvent: ${event.status}")
        AppSettings.imConnectionStatus = event.status.value
        AppSettings.isConnected =
            event.status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        if (event.status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // Kicked by another client: push is shut down and its id cleared; while paused only a
            // toast shows and the dialog waits for onResume.
            Push.getInstance().unInit(context)
            PushIdManager.clearPushId()
            if (isPaused) {
                imKickedPending = true
                ToastUtils.show(R.string.im_kicked_hint)
            } else {
                showIMKickedDialog()
            }
        } else if (event.status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // Stored in milliseconds; handleIncomingCall divides it by 1000 to drop call signals
            // sent before this connection.
            AppSettings.imConnectedTime = System.currentTimeMillis()
            // The blacklist is synced again after every successful connect.
            shieldViewModel.syncBlacklist()
        }
    }

    private fun showIMKickedDialog() {
        // Confirming the kicked dialog opens login and closes this screen.
        showKickedDialog(context) {
            ActivityNavigator.openLogin()
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavSocialPage(event: MainPagerEvent) {
        // Only these two MainPagerEvent subtypes change the tab; any other subtype is ignored.
        if (event is NavSocialPageEvent) {
            selectBottomNavItem(R.id.action_page_social)
        } else if (event is NavMinePageEvent) {
            selectBottomNavItem(R.id.action_page_mine)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: ReceiveMessageEvent) {
        // Only received messages flagged to update the count add one; sent messages and unflagged
        // events leave the badge alone.
        if (event.updateUnreadCount
            && event.message.messageDirection == Message.MessageDirection.RECEIVE
        ) {
            Logger.i("RongMessageCount, receive 1 new message, unread count: ${++unreadCount}")
            updateMessageBadge()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reportPushId(event: ReportPushIdEvent) {
        Logger.i("Push report: pushId " + event.pushId)
        // The event carries a nullable id (its poster sends only non-empty ones).
        event.pushId?.let { pushViewModel.dealPushId(it) }
        // Removing the sticky event after handling means each posted id is dealt with once.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showDifferentZoneDialog(differentZoneBean: DifferentZoneBean) {
        // A bean with isDifferentZone false stays sticky; a true one is removed before the tip
        // shows, so the tip appears once.
        if (differentZoneBean.isDifferentZone) {
            differentZoneShown = true
            EventBus.getDefault().removeStickyEvent(differentZoneBean)
            Push.getInstance().showTipsForLiveVideo(context, differentZoneBean.hostName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalMessage(event: SignalMessageEvent) {
        if (event is UpdateTaskPointEvent) {
            // The datasource keeps the flag to itself; it asks the server again for the new state.
            taskPointDatasource.checkHasPoint()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onClearUnreadMessages(event: ClearUnreadMessageEvent?) {
        // The count is reloaded rather than cleared locally; the unreadCount observer then updates
        // the badge.
        imViewModel.refreshUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMReconnectEvent(event: ReconnectEvent?) {
        // Every reconnect event triggers a fresh connect, with no check of the current status.
        imViewModel.connect()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNotificationsHint(event: NotificationEvent?) {
        // Each delivery, including the sticky replay on registration, re-checks notification
        // permission.
        NotificationPermissionUtil.checkPermission(this)
    }

    /**
     * Dispatches call and match signals.
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun incomingCall(event: CallNotificationEvent) {
        // No signed-in user (the session's uid is unset): call signals are ignored.
        if (UserSessionStore.getUid2() <= 0) {
            return
        }
        // notExpired is computed once from expireTime in seconds; branches that need a live signal
        // return early when it is false.
        val audioCallInfo = event.audioCallInfo
        val background = AppSettings.isInBackground
        val notExpired = !isCallExpired(audioCallInfo.expireTime)
        when (audioCallInfo.actionType) {
            SignalMessageConverter.AudioType.RECEIVE_CALL.value -> {
                Logger.i("incomingCall: $audioCallInfo")
                // RECEIVE_CALL does its own expiry and age checks inside handleIncomingCall.
                handleIncomingCall(audioCallInfo)
            }

            SignalMessageConverter.AudioType.CANCEL_CALL.value -> {
                // A cancel removes the call notification, forgets the parked call and stops the
                // ringtone.
                cancelCallNotification(audioCallInfo)
                stopAudioRingService()
            }

            SignalMessageConverter.AudioType.MATCHING.value -> {
                if (!notExpired) {
                    return
                }
                // The match request is stored on the IO dispatcher; the invite screen opens only
                // when popup is set and canShowInviteCallDialog passes.
                lifecycleScope.launch(Dispatchers.IO) {
                    insertIncomingCall(audioCallInfo)
                }
                if (audioCallInfo.popup && canShowInviteCallDialog()) {
                    InviteCallActivity.start(context, audioCallInfo)
                }
            }

            SignalMessageConverter.AudioType.CANCEL_MATCHING.value,
            SignalMessageConverter.AudioType.MATCH_TIMEOUT.value,
            SignalMessageConverter.AudioType.MATCH_PREEMPTED.value,
            SignalMessageConverter.AudioType.SYSTEM_HANGUP.value ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Each of these four signals deletes the caller's order row off the main
                    // thread.
                    orderDao.deleteUserOrder(audioCallInfo.callerUserId)
                }

            SignalMessageConverter.AudioType.MATCH_SUCCESS.value -> {
                // Expired signals and background arrivals are dropped; otherwise the order row and
                // the matching state are cleared before the call screen opens.
                if (!notExpired || background) {
                    return
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    orderDao.deleteUserOrder(audioCallInfo.callerUserId)
                }
                matchViewModel.resetOrder()

                // The session uid is compared as a string with callerUserId; for example uid 42
                // and callerUserId "42" make this side the caller.
                val isCaller = UserSessionStore.getUid2().toString() == audioCallInfo.callerUserId
                // The matched call opens like any other: video on the video screen, audio on the
                // caller's (client) or the callee's (host) side.
                if (audioCallInfo.video) {
                    CallNavigator.openVideoCall(audioCallInfo)
                } else {
                    CallNavigator.openAudioCall(audioCallInfo, isCaller)
                }
                playMatchSuccessSound()
            }

            SignalMessageConverter.AudioType.INVITE_CALL.value,
            SignalMessageConverter.AudioType.VIDEO_INVITE_CALL.value -> {
                if (!notExpired || background) {
                    return
                }
                // Both invite kinds share this branch; video is true only for VIDEO_INVITE_CALL.
                val video =
                    audioCallInfo.actionType == SignalMessageConverter.AudioType.VIDEO_INVITE_CALL.value
                val fragmentManager = supportFragmentManager
                val skip = isCallScreenAllowed(
                    fragmentManager,
                    authController.isLoggedIn(),
                    video
                )
                // The result of isCallScreenAllowed is used as skip: true drops the invite, false
                // stops matching and opens the invite screen.
                if (skip) {
                    Logger.d("skip invite")
                    return
                }
                matchViewModel.stopMatching()
                InviteCallActivity.start(context, audioCallInfo)
            }

            SignalMessageConverter.AudioType.VIDEO_MATCH_WINDOW.value -> {
                // Dropped when expired, in the background or when isLoggedIn() is true. When
                // resumed the dialog is shown here; when paused with SocialProfileActivity
                // current, the signal is forwarded as ShowSystemMatchEvent; otherwise nothing
                // happens.
                if (!notExpired || background || authController.isLoggedIn()) {
                    return
                }
                if (!isPaused) {
                    SystemMatchDialogHelper.showSystemMatchDialog(supportFragmentManager, audioCallInfo)
                } else if (ActivityChecker.getInstance().currentActivity() is SocialProfileActivity) {
                    EventBus.getDefault().post(ShowSystemMatchEvent(audioCallInfo))
                }
            }

            else -> {}
        }
        // Early returns in the branches above skip this removal.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Sound prepared callback.
     * @param mp sound player
     */
    fun onMediaPrepared(mp: MediaPlayer) {
        mp.start()
    }

    /**
     * Sound played error callback.
     * @param mp sound player
     * @param what what
     * @param extra extra
     * @return whether no more callbacks will be made
     */
    fun onMediaError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.release()
        return false
    }

    /**
     * check RongIM connection status and try polling if disconnected.
     */
    fun checkRongIMConnectStatus() {
        Logger.i("checkRongIMConnectStatus: ${AppSettings.isConnected}")
        // When connected only unread counts are refreshed; polling starts only when disconnected,
        // with the default 2500 ms delay.
        if (AppSettings.isConnected) {
            imViewModel.refreshUnreadCount()
        } else {
            startImStatusPolling()
        }
    }

    /**
     * setup main bottom navigation tab and pager content.
     */
    fun setupMainPager() {
        val viewPager = binding.mainPager
        val adapter = MainPagerAdapter(this)
        // Swiping is off, so pages change only through the bottom navigation listener.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter

        // setup navigation bar's menu.
        val bnv = binding.bottomNavigation
        bnv.inflateMenu(R.menu.bottom_nav_menu)
        // A null tint keeps the menu icons' own colours.
        bnv.itemIconTintList = null
        ViewUtils.disableShiftMode(bnv)
        // Posts the selection, moves the pager without animation and, on page 0 (social), checks
        // the greeting dialog; an unknown item makes menuItemIdToPage throw, and returning false
        // refuses the selection.
        bnv.setOnNavigationItemSelectedListener { item ->
            try {
                val page = menuItemIdToPage(item.itemId)
                EventBus.getDefault().post(MainTabSelectedEvent(page))
                binding.mainPager.setCurrentItem(page, false)
                if (page == 0) {
                    mainDialogViewModel.checkGreetingDialog()
                }
                return@setOnNavigationItemSelectedListener true
            } catch (e: Exception) {
                return@setOnNavigationItemSelectedListener false
            }
        }
        // Reselecting only posts an event; exceptions from unknown ids are swallowed.
        bnv.setOnNavigationItemReselectedListener { item ->
            try {
                val page = menuItemIdToPage(item.itemId)
                EventBus.getDefault().post(MainTabReSelectedEvent(page))
            } catch (e: Exception) {
            }
        }

        // With NAV_MESSAGE set the screen opens on the message tab, otherwise on social;
        // setSelectedItemId fires the listener above, so the pager follows.
        val navMessageFirst = intent?.getBooleanExtra(NAV_MESSAGE, false) ?: false
        if (navMessageFirst) {
            selectBottomNavItem(R.id.action_page_message)
        } else {
            selectBottomNavItem(R.id.action_page_social)
        }
    }

    fun canShowInviteCallDialog(): Boolean {
        val checker = ActivityChecker.getInstance()
        // True only for a host with no invite, video or audio call screen known to
        // ActivityChecker.
        return (ImIdentityHelper.isHost()
                && !checker.hasActivity(InviteCallActivity::class.java.name)
                && !checker.hasActivity(VideoCallActivity::class.java.name)
                && !checker.hasActivity(AudioCallingActivity::class.java.name))
    }

    fun showCallNotification(audioCallInfo: AudioCallInfo) {
        // The notifier and its channel are created once, on the first call notification.
        if (callNotifier == null) {
            callNotifier = AudioCallNotifier(this)
            // The incoming-call channel must exist before the notification is posted.
            callNotifier?.createNotificationChannel2()
        }
        // wake up screen
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "liveapp::WakelockTag"
        )
        wl.acquire(30 * 1000L)
        wl.release()

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationChannel = notificationManagerCompat.getNotificationChannel("incoming_call_id")
        // skip when the incoming call channel is disabled
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            || notificationChannel == null
            || notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
        ) {
            // Shown below Android O or when the channel does not exist yet; skipped only when an
            // existing channel has importance NONE.
            callNotifier?.showIncomingCall(audioCallInfo)
        }
    }

    fun cancelJobs() {
        // Stops the heartbeat, the IM status polling and the online-time loop; the
        // conversation-retry subscription is disposed in onPause and openConversationOnce instead.
        heartbeatJob?.cancel()
        val disposable = imStatusDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        reportOnlineJob?.cancel()
    }

    fun doAfterFirstDraw() {
        // The outer check avoids registering a second listener; the inner check keeps the work to
        // one run even if the callback fires again.
        if (!firstDrawDone) {
            FirstDrawListener.register(window.decorView) {
                if (firstDrawDone) {
                    return@register
                }
                firstDrawDone = true
                Logger.i("on FirstDraw")
                // Both launches run in lifecycleScope, so they end if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    setOffscreenPageLimitAfterDelay()
                }
                lifecycleScope.launch {
                    AppSettings.fetchUserConfig()
                }
                stopImStatusPollingOnce()
            }
        }
    }

    private fun stopImStatusPollingOnce() {
        // Runs the teenager dialog check and resumes user sync in the main view model; reached
        // after the first draw and again on a later identity arrival.
        mainDialogViewModel.checkTeenagerDialog()
        mainViewModel.resumeUserSync()
    }

    fun showHostGreetingDialog() {
        // No greeting when isLoggedIn() is true; the tag lookup keeps a second copy off the
        // screen.
        if (authController.isLoggedIn()) {
            return
        }
        val name = HostGreetingDialogFragment::class.java.canonicalName
        if (supportFragmentManager.findFragmentByTag(name) == null) {
            val dialog = HostGreetingDialogFragment.newInstance()
            dialog.show(supportFragmentManager, name)
        }
    }

    fun hasCameraAndAudioPermissions(): Boolean {
        // Returns false at the first of audio or camera that is not granted; true needs both.
        listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .forEach {
                if (ContextCompat.checkSelfPermission(context, it) !=
                    PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        return true
    }

    fun showRequestVideoPermissionsDialog() {
        val confirmDialog = ConfirmDialog.create()
        // The listener gets both the dialog and this activity.
        confirmDialog.setListener(VideoPermissionConfirmListener(confirmDialog, this))
        confirmDialog.show(supportFragmentManager, null)
    }

    fun showReturnEventDialog(event: ReturnEvent) {
        ReturnPrizeDialog.newInstance(event).show(
            supportFragmentManager,
            ReturnPrizeDialog::class.java.canonicalName
        )
    }

    fun handleAudioCallInfo(audioCallInfo: AudioCallInfo, foreVideoCall: Boolean = true) {
        // Video calls ignore the flag; audio calls pass it to openAudioCall. Callers pass
        // isCaller, false, authMode == false or the inverse of isHost().
        if (audioCallInfo.video) {
            CallNavigator.openVideoCall(audioCallInfo)
        } else {
            CallNavigator.openAudioCall(audioCallInfo, foreVideoCall)
        }
    }

    fun requestHmsPushToken() {
        // Only devices whose manufacturer equals "huawei", ignoring case, request an HMS push
        // token.
        if (!Build.MANUFACTURER.equals("huawei", ignoreCase = true)) {
            return
        }
        Log.i("HmsPushLog", "get token: begin")
        // getToken blocks, so the lookup runs on a plain background thread; an empty token is
        // ignored and any exception is only logged.
        Thread {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                if (!TextUtils.isEmpty(token)) {
                    Log.i("HmsPushLog", "get token: success")
                    Push.getInstance().setRegister(token)
                    Push.getInstance().updateRegisterIdByNet(5)
                    Push.getInstance().setZone()
                }
            } catch (e: Exception) {
                Log.i("HmsPushLog", "getToken failed, $e")
            }
        }.start()
    }

    fun startWeb(url: String, title: String) {
        Logger.log("==> startWeb: $url")
        // The extras use the same keys that handleIntentExtras reads, actUrl and web_title.
        val intent = Intent(this, IvpWebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("actUrl", url)
        bundle.putString("web_title", title)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun notImportantWork() {
        lifecycleScope.launch {
            // Location is checked 5 seconds after creation; the delay is cancelled with the
            // activity's lifecycle.
            delay(5000L)
            checkLocationAndReport()
        }
    }

    fun stopForegroundNotification() {
        // Stops statusPoller if one exists and does nothing when it is null.
        statusPoller?.stop()
    }

    fun showReturnPrizeIfNeeded() {
        val desc = UserSessionStore.getCurrentUser().returnDesc
        val arrayStr = UserSessionStore.getCurrentUser().returnArray
        Logger.i("$desc, $arrayStr")
        // Both the description and the JSON array must be present; the TypeToken keeps the element
        // type for Gson despite type erasure.
        if (!TextUtils.isEmpty(desc) && arrayStr != null) {
            val event = ReturnEvent()
            event.returnDesc = desc
            val list: List<ReturnEvent.ReturnPrizeBean> = GsonUtil.parseStrToList(
                arrayStr,
                object : TypeToken<List<ReturnEvent.ReturnPrizeBean>>() {}.type
            )
            event.returnPrizeList = list
            showReturnEventDialog(event)
        }
    }

    companion object {
        /**
         * NAV_MESSAGE is read by setupMainPager as a boolean extra.
         */
        const val NAV_MINE = "nav_mine"
        const val NAV_MESSAGE = "nav_message"
    }

    /**
     * Show a red dot on message bottom navigation item if received new message.
     */
    fun updateMessageBadge() {
        // Created on first use; with a count of 0 the badge is hidden, otherwise it shows the
        // number 5 dp lower.
        val messageBadge = binding.bottomNavigation.getOrCreateBadge(R.id.action_page_message)
        messageBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.imi_red))
        messageBadge.setVerticalOffset(ScreenUtils.dp2px(context, 5f))
        messageBadge.setVisible(unreadCount > 0)
        messageBadge.setNumber(unreadCount)
    }

    fun setStateMenuVisible(authMode: Boolean) {
        val stateItem = binding.bottomNavigation.menu.findItem(R.id.action_page_state)
        // The state tab is hidden in auth mode; findItem may return null, and then nothing
        // changes.
        stateItem?.setVisible(!authMode)
    }

    fun selectBottomNavItem(itemId: Int) {
        binding.bottomNavigation.setSelectedItemId(itemId)
    }

    fun navigateToMessageTab() {
        selectBottomNavItem(R.id.action_page_message)
    }

    fun menuItemIdToPage(menuItemId: Int): Int {
        // Page order differs from menu order: social 0, state 1, message 2, mine 3; any other id
        // throws, which both navigation listeners catch.
        return when (menuItemId) {
            R.id.action_page_message -> 2
            R.id.action_page_mine -> 3
            R.id.action_page_social -> 0
            R.id.action_page_state -> 1
            else -> throw IllegalArgumentException("Unsupported menu item id")
        }
    }

    /**
     * Hides the quick match entry in auth mode.
     */
    fun setQuickMatchEntryVisible(authMode: Boolean) {
        binding.quickMatchEntry.setVisibility(if (!authMode) View.VISIBLE else View.GONE)
    }

    fun resumePendingCall() {
        // Copied to a local for the null check; the call opens, its notification is removed and
        // the slot is cleared, so it opens once.
        val info = pendingCallInfo
        if (info != null) {
            Logger.d(info.toString())
            handleAudioCallInfo(info, authMode == false)
            callNotifier?.cancelCallerNotification(info)
            pendingCallInfo = null
        }
    }

    private fun initClickEvent() {
        binding.quickMatchEntry.setListener(object : QuickMatchEntryView.ActionListener {
            override fun onPrimary() {
                // Both entries return early when the cert gate blocks; the primary action asks for
                // video permissions through rxPermissions, the secondary for audio only.
                if (checkAnswerVideoLimit()) {
                    return
                }
                checkVideoPermissions(rxPermissions, OnVideoAction(this@MainActivity))
            }

            override fun onSecondary() {
                if (checkAnswerVideoLimit()) {
                    return
                }
                checkAudioPermission(OnAudioAction(this@MainActivity))
            }
        })
    }

    fun handleIntentExtras(intent: Intent) {
        if (mainViewModel.isTeenagerOpen) {
            return
        }
        val extras = intent.extras
        if (extras != null) {
            // actUrl wins over hopToMsgTab; a missing web_title becomes an empty title, and a null
            // url opens nothing.
            if (extras.containsKey("actUrl")) {
                val url = extras.getString("actUrl")
                val title = extras.getString("web_title") ?: ""
                if (url != null) {
                    startWeb(url, title)
                }
            } else if (extras.containsKey("hopToMsgTab")) {
                selectBottomNavItem(R.id.action_page_message)
            }
        }
    }

    fun handleCallIntent() {
        // A call in the CALL_INFO extra opens at once, and any parked call is dropped.
        val audioCallInfo = intent.getParcelableExtra<AudioCallInfo>("CALL_INFO")
        if (audioCallInfo != null) {
            Logger.i("intent fromNotification")
            handleAudioCallInfo(audioCallInfo, !ImIdentityHelper.isHost())
            pendingCallInfo = null
        }
        val imUser = intent.getParcelableExtra<IMUser>("im_user")
        if (imUser != null) {
            // Polling starts with no delay, so a connect is tried at once.
            startImStatusPolling(0L)
            // retry opening the conversation until IM is connected, for up to two seconds
            navigateDisposable = Observable.interval(0L, 500L, TimeUnit.MILLISECONDS)
                .take(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ticks come at 0, 500, 1000 and 1500 ms; each calls openConversationOnce,
                    // which disposes this subscription after its first success, so the chat opens
                    // at most once.
                    openConversationOnce(imUser)
                }
        }
    }

    private fun openConversationOnce(imUser: IMUser) {
        // Nothing happens while disconnected; the next tick tries again.
        if (AppSettings.isConnected) {
            // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
            ARouter.getInstance().build("/rong/activity/conversation")
                .withParcelable("target_user", imUser)
                .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                .withBoolean("from_notification", true)
                .navigation(this)
            selectBottomNavItem(R.id.action_page_message)
            navigateDisposable?.dispose()
        }
    }

    fun onImConnectError(e: String?) {
        Logger.d(e.toString())
        // Null errors are only logged; any other error logs out and connects again.
        if (e != null) {
            imConnectManager.logout()
            imViewModel.connect()
        }
    }

    fun handleIncomingCall(info: AudioCallInfo) {
        // Either check drops the call: expireTime already reached, or 30 s or more since callTime.
        if (isCallExpired(info.expireTime)
            || isCallTooOld(info.callTime)
        ) {
            Logger.e("expire call message")
            return
        }

        try {
            if (AppSettings.isConnected) {
                // Example: a connection at 50,000 ms gives 50 s, so a call with callTime 50 is
                // dropped and one with 51 goes on; nothing happens while disconnected.
                if (info.callTime > AppSettings.imConnectedTime / 1000) { // filter old call message
                    // In the background the call is parked and notified, and resumePendingCall
                    // opens it later; in the foreground it opens at once with a false flag.
                    if (AppSettings.isInBackground) {
                        pendingCallInfo = info
                        showCallNotification(info)
                    } else {
                        handleAudioCallInfo(info, false)
                    }
                    // inviteCall shouldn't play the sound
                    if (!info.inviteCall) {
                        startAudioRingService(true)
                    }
                }
            }
        } catch (e: Exception) {
            // On any failure the in-call flag is reset.
            AppSettings.isInCall = false
            Logger.e(e.toString())
        }
    }

    fun playMatchSuccessSound() {
        val mediaPlayer = MediaPlayer.create(context, R.raw.match_success)
        // create returns null on failure, and then no sound plays; on completion the player is
        // released.
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener { mp ->
                onMediaPrepared(mp)
            }
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                onMediaError(mp, what, extra)
            }
            mediaPlayer.setOnCompletionListener { mp ->
                mp.release()
            }
            // MediaPlayer.create returns an already prepared player, so playback starts here.
            onMediaPrepared(mediaPlayer)
        }
    }

    fun cancelCallNotification(info: AudioCallInfo) {
        Logger.i("cancel notification")
        callNotifier?.cancelCallerNotification(info)
        // Clearing pendingCallInfo keeps resumePendingCall from opening a cancelled call.
        pendingCallInfo = null
    }

    private fun checkLocationAndReport() {
        // Only users, not hosts, with location services on report their location.
        if (ImIdentityHelper.isUser() && LocationUtils.isLocationEnabled(context)) {
            mainViewModel.reportLocation()
        }
    }

    fun startImStatusPolling(initialDelay: Long = 2500L) {
        // Disposing first keeps a single poll running. With the default, the first check comes at
        // 2.5 s and then every 5 s; each tick connects again until isConnected is true, and then
        // the poll disposes itself.
        imStatusDisposable?.dispose()
        imStatusDisposable = Observable.interval(initialDelay, 5000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.i("im connected? " + AppSettings.isConnected)
                if (AppSettings.isConnected) {
                    imStatusDisposable?.dispose()
                } else {
                    imViewModel.connect()
                }
            }
    }

    fun heartbeat() {
        // The uid is read once here and passed to heartbeatLoop; a restart cancels the previous
        // job first.
        val userId = UserSessionStore.getUid2()
        heartbeatJob?.cancel()
        heartbeatJob = lifecycleScope.launch(Dispatchers.Default) {
            heartbeatLoop(userId)
        }
    }

    fun reportOnlineDuration() {
        reportOnlineJob?.cancel()
        reportOnlineJob = lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                // Every 180,000 ms (3 minutes) a host reports online time; the loop runs until
                // cancelJobs or the end of lifecycleScope stops it.
                delay(180000L)
                if (ImIdentityHelper.isHost()) {
                    chatRoomInMemoryDatasource.reportOnlineTime()
                }
            }
        }
    }

    fun initView() {
    }

    fun addObserver() {
        // Every observer here is bound to this activity's lifecycle.
        imViewModel.connectError.observe(this) { error ->
            onImConnectError(error)
        }

        imViewModel.unreadCount.observe(this) { count ->
            unreadCount = count
            updateMessageBadge()
        }

        matchViewModel.order.observe(this) { order ->
            binding.quickMatchEntry.updateMatchOrder(order)
        }

        // A true login-state value hides the state tab and the quick-match entry.
        authController.getLoginState().observe(this) { authMode ->
            setStateMenuVisible(authMode)
            setQuickMatchEntryVisible(authMode)
        }

        mainViewModel.pushEvent.observe(this) {
            // Each one-shot observer here acts only when getContentIfNotHandled() returns true.
            if (it.getContentIfNotHandled() == true) {
                Push.getInstance().unInit(this)
            }
        }

        mainDialogViewModel.teenagerDialog.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                val fragment = TeenagerHintDialogFragment.newInstance()
                // The fragment has no close callback of its own: its destruction is the close.
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
                    if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                        // Closing the teenager hint runs RefreshMainDialogAction with this
                        // activity.
                        RefreshMainDialogAction(this).invoke()
                    }
                })
                fragment.show(supportFragmentManager, null)
            }
        }
        mainDialogViewModel.hostPermissionDialog.observe(this) {
            // The host permission prompt appears only when camera or audio permission is missing.
            if (it.getContentIfNotHandled() == true && !hasCameraAndAudioPermissions()) {
                showRequestVideoPermissionsDialog()
            }
        }
        mainDialogViewModel.greetingDialog.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                showHostGreetingDialog()
            }
        }
        mainDialogViewModel.showNewUserGreetingDialogEvent.observe(this) {
            Logger.d("main page dialog newer greeting")
            if (it.getContentIfNotHandled() == true) {
                GreetingDialogHelper.showNewUserGreeting(supportFragmentManager)
            }
        }
        mainDialogViewModel.showSignInDialogEvent.observe(this) {
            Logger.d("main page dialog signIn")
            if (it.getContentIfNotHandled() == true) {
                showSignInDialog(supportFragmentManager)
            }
        }
        mainDialogViewModel.showUserGreetingDialogEvent.observe(this) {
            Logger.d("main page dialog greeting")
            if (it.getContentIfNotHandled() == true) {
                UserGreetingDialogFragment.newInstance().show(supportFragmentManager, UserGreetingDialogFragment::class.java.canonicalName)
            }
        }
    }

    private fun checkAnswerVideoLimit(): Boolean {
        // True means the gate blocked the action, and both quick-match entries stop.
        return realCertStatusManager.checkCertGate(
            context, supportFragmentManager, RealLimitType.ANSWER_VIDEO_MATCH
        )
    }

    fun isCallExpired(expireTime: Long): Boolean {
        // expireTime is in seconds; example: at 100,500 ms now is 100 s, so expireTime 100 counts
        // as expired and 101 does not.
        return expireTime <= System.currentTimeMillis() / 1000
    }

    fun isCallTooOld(callTime: Long): Boolean {
        // callTime is in seconds; example: now 100,000 ms and callTime 70 give a diff of 30,000,
        // which is too old, while callTime 71 (29,000) is not.
        val diff = (System.currentTimeMillis() - callTime * 1_000)
        Logger.i("incoming call ${diff} milliseconds ago")
        return diff >= 30_000L
    }

    fun requestAnnualCeremonyStatus() {
        var isOpen = false
        val open = PreferenceStore.getInstance().getString("KEY_ANNUAL_CEREMONY")
        // An empty value means closed; any non-zero number means open.
        if (!TextUtils.isEmpty(open)) {
            isOpen = open.toInt() != 0
        }
        annualCeremonyOpen = isOpen
        // Besides the flag, this sets the push zone, enables NotificationSender and starts the
        // one-time tasks, all during onCreate.
        Push.getInstance().setZone()
        NotificationSender.setEnabled(true)
        oneTimeTaskManager.init()
    }
}

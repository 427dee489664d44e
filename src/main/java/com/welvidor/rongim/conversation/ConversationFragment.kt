/*
 * Runs one chat screen with a single peer. onAttach reads the peer from the fragment arguments and
 * throws if it is missing. onCreateView then builds the binding and view models and runs the init
 * steps, whose LiveData observers drive the message list, toolbar, gift panel, input panel, call
 * prices and limited-task entry. EventBus events bring in new messages, signals, call requests and
 * shield changes. While the screen is stopped, or a gift expansion update is in flight, incoming
 * messages wait in tempMessageList and are flushed later. The message list keeps its newest item
 * at index 0, and scrolling to position 0 shows the latest message.
 */
package com.welvidor.rongim.conversation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.rongim.base.BaseConversationFragment
import app.chat.message.MessageAdapter
import app.chat.message.MessageUiModel
import app.chat.message.SystemNoticeAdapter
import app.chat.message.createModel
import app.chat.message.convertMessages
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.farshidabz.vita.VitaOwner
import com.farshidabz.vita.vita
import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.chatroom.ui.IMEmotionView
import com.welvidor.natives.ivp.common.CallPriceViewModel
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.natives.ivp.common.bean.event.DirectCallEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterType
import com.welvidor.natives.ivp.common.bean.event.InviteCallEvent
import com.welvidor.natives.ivp.common.bean.event.MatchEvent
import com.welvidor.natives.ivp.common.bean.event.NavWxGiftEvent
import com.welvidor.natives.ivp.common.bean.event.NeedUpdateFreeMinuteEvent
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.common.bean.event.ShowGiftPanelEvent
import com.welvidor.natives.ivp.common.bean.event.UpdateGiftPackEvent
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import com.welvidor.natives.ivp.gift.WxGiftViewModel
import com.welvidor.natives.ivp.gift.WxNumberDialogFragment
import com.welvidor.natives.ivp.profile.remark.RemarkActivity
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.task.TaskPointDatasource
import com.welvidor.natives.ivp.task.limit.FirstRechargeTaskDialogFragment
import com.welvidor.natives.ivp.task.limit.OtherLimitedTaskDialogFragment
import com.welvidor.rongim.AudioViewModel
import com.welvidor.rongim.R
import com.welvidor.rongim.gift.WeltaRixViewModel
import com.welvidor.rongim.greeting.showUploadGreetingDialog
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.LocalSystemMessage
import com.welvidor.rongim.message.event.CoupleUpdateEvent
import com.welvidor.rongim.message.event.DialogEvent
import com.welvidor.rongim.message.event.FreeVideoEvent
import com.welvidor.rongim.message.event.NeedClearUnreadMessageEvent
import com.welvidor.rongim.message.event.RefreshLimitedTaskEvent
import com.welvidor.rongim.message.event.SignalMessageEvent
import com.welvidor.rongim.message.event.UpdateGiftStoreEvent
import com.welvidor.rongim.message.giftStatusExpansion
import com.welvidor.rongim.message.parse.IMMessageParser
import com.welvidor.rongim.widget.ConversationLoopingAdapter
import com.welvidor.rongim.widget.input.IMInputView
import com.opensource.svgaplayer.SVGAParser
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.auth.NetworkState
import app.auth.AppConstants
import cos.AudioBucket
import cos.WmResBucket
import cos.CosUploader
import kotlin.jvm.internal.Ref
import app.couple.CoupleLevelDialog
import app.couple.CpLevelDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentConversationBinding
import app.dialog.CustomAlertDialog
import app.analytics.AnalyticsEvents
import gifteffect.GiftEffectPlayer
import weltarix.WeltaRixDialog
import app.image2.ImageUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.call.CallManager
import app.cert.RealCertManager
import recharge.show2
import app.remark.UpdateRemarkEvent
import app.shield.ShieldEvent
import app.shield.ShieldRepository
import app.shield.BlacklistController
import common.getSocialTarget
import app.chat.ui.ConversationLoopingItem
import ui.CoupleGuideDialogFragment
import ui.showCallGuideDialog
import app.chat.ui.showUserMenu
import ui.showSignalDialog
import app.im.BaseFollowViewModel
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import user.RelationshipViewModel
import user.RelationshipViewModelFactory
import android.os.CountDownTimer
import app.chat.message.Hilt_ConversationFragment
import app.util.Logger
import app.util.PreferenceStore
import app.chat.ui.CallFeeHintDialog
import app.util.ScreenUtils
import app.util.noFastClick

/**
 * Registered with ARouter under the route path below. Implements PayTypeRecharger, so a recharge
 * dialog shown from here reports the chosen pay way back through recharge(payType).
 */
@AndroidEntryPoint
@Route(path = "/rong/fragment/conversation")
class ConversationFragment : Hilt_ConversationFragment(), PayTypeRecharger {
    /**
     * Assigned in onCreateView with this fragment as lifecycleOwner, so data-bound views stop
     * updating when the fragment's lifecycle does.
     */
    lateinit var binding: FragmentConversationBinding
    /**
     * Holds either a SystemNoticeAdapter or a MessageAdapter2. Every call that only
     * MessageAdapter2 supports goes through a safe cast, so on a system-notice chat those calls do
     * nothing.
     */
    lateinit var messageAdapter: MessageAdapter
    lateinit var relationVM: BaseFollowViewModel
    lateinit var rechargeVM: RechargeViewModel
    /**
     * Read once from UserSessionStore in onCreateView. Its hasRecharged flag picks the dialog
     * shown when the balance is too low, and its avatarUrl fills the own-avatar view.
     */
    private lateinit var mineInfo: User

    @Inject
    lateinit var giftVMFactory: WeltaRixViewModel.WeltaRixViewModelFactory

    val giftViewModel: WeltaRixViewModel by viewModels(factoryProducer = GiftViewModelInitializer(this))
    val viewModelProvider by lazy(ViewModelProviderInitializer(this))
    private val wxGiftViewModel: WxGiftViewModel by lazy(WxGiftViewModelInitializer(this))
    val shieldState: BlacklistController by lazy(ShieldViewModelInitializer(this))

    /**
     * Non-null after onAttach, which throws without it; this is why later code uses target!!. The
     * imUser observer replaces it with fresh data from the view model.
     */
    var target: IMUser? = null

    /**
     * 是否来自附近的人
     */
    private var fromNearby = false

    /**
     * Both this and inputView are assigned only by initInput past its early return. Code outside
     * the input setup checks isInitialized before using them.
     */
    private lateinit var kbPanel: KPSwitchPanelLinearLayout

    private lateinit var inputView: IMInputView

    /**
     * Returned by KeyboardUtil.attach in initInput and handed back to KeyboardUtil.detach in
     * onDestroyView.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * 礼物特效弹窗
     */
    private var popupDialog: GiftEffectPlayer? = null

    /**
     * True when ImIdentityHelper.isSystemUserId accepts the peer's numeric id. It hides the
     * more-menu button, and it skips adding the gift fragment and requesting the relation.
     */
    private var isFriend = false

    @Inject
    lateinit var systemMessage: LocalSystemMessage

    /**
     * Bound to the main looper. Its only posted task is the delayed gift popup creation in
     * onResume, and onDestroyView clears it so that task never runs after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Taken from the conversation config and passed to CoupleLevelDialog when the couple level
     * badge is tapped.
     */
    var cpTopLevel = 0

    /**
     * 键盘是否打开
     */
    var keyboardOpen = false

    /**
     * True from showKeyboardLayout until hideInputPanel. While it is true, keyboard and panel
     * toggles leave the list scroll position alone.
     */
    private var panelShown = false
    /**
     * hideInputPanel reads this to decide whether to reopen the gift panel or hide the touch
     * cover.
     */
    var giftPanelShown = false

    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions
    lateinit var matchViewModel: MatchViewModel

    /**
     * Captured once when the fragment is constructed. It picks whose uid refreshFreeMinute prices
     * (own uid when true, peer id otherwise) and gates the couple call benefit hint.
     */
    private var isFriendFlag = ImIdentityHelper.isHost()
    /**
     * This and cpNum hold the last level and value passed to setCoupleLevel, whether they came
     * from the config or from a couple update signal.
     */
    var cpLevel = 0
    private var cpNum = 0.0
    /**
     * Written by the scroll listener added in initMessageList. scrollToLatest only moves the list
     * when this equals RecyclerView.SCROLL_STATE_IDLE.
     */
    var scrollState = 0

    /**
     * 列表是否滚动到最后的消息条目
     */
    private var scrolledToLatest = false

    /**
     * 列表是否在更新中
     */
    var updatingMessage = false

    /**
     * Id of the gift the gift panel selected, or 0 when none. When the gift popup reports that a
     * gift with this id finished playing, the WX number dialog is shown.
     */
    private var wxGiftId: Int = 0
    /**
     * Filled from the last WX gift status response; an absent number becomes an empty string. It
     * is the number the WX number dialog shows.
     */
    private var weixinNumber = ""
    /**
     * Mirrors relationVM.hasFocus and is handed to the user menu to build its follow entry.
     */
    var hasFocus = false
    /**
     * Set from ShieldRepository in onCreateView and from each ShieldEvent; the user menu receives
     * it to build its shield entry.
     */
    var isShielded = false

    @Inject
    lateinit var conversationVMFactory: ConversationViewModel.ConversationViewModelFactory

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var authController: NetworkState

    val viewModel: ConversationViewModel by viewModels(factoryProducer = ConversationViewModelFactoryProvider(this))
    val audioViewModel: AudioViewModel by lazy(AudioViewModelInitializer(this))
    private val callPriceViewModel: CallPriceViewModel by lazy(CallPriceViewModelInitializer(this))

    private lateinit var loopingAdapter: ConversationLoopingAdapter

    @Inject
    lateinit var taskPointDatasource: TaskPointDatasource

    /**
     * 限时任务倒计时
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Position in messageAdapter.messages targeted by the context menu. onContextItemSelected
     * checks it against the list size before using it.
     */
    var menuIndex = 0

    /**
     * Set by onSwitchPanel. When the keyboard closes because the emoji panel took its place,
     * onKeyboardToggle sees true here and keeps the input panel open.
     */
    private var emojiPanelShown = false

    /**
     * 是否关闭/隐藏了聊天画面
     */
    private var isStopped = false

    /**
     * 网络/本地消息下来还没显示到界面的消息
     */
    private val tempMessageList = ArrayList<Message>()

    /**
     * Only set when the arguments carry a "roomId" string, which newInstance never writes. An
     * empty value means the gift popup is built in onViewCreated and the light input icons are
     * used; it is also passed to the gift dialog.
     */
    var roomId = ""

    /**
     * The audio base URL of the last COS credential; recorded voice messages are sent under it.
     */
    var audioBaseUrl = ""

    /**
     * The length in seconds of the voice message recorded last (its file is [voiceUrl]); it is
     * uploaded once the credential arrives.
     */
    var recordedVoiceDuration = 0

    companion object {
        const val TARGET_USER = "target_user"
        const val CONVERSATION_TYPE = "conversation_type"
        const val FROM_NEARBY = "from_nearby"
        const val GREETING = "greeting"
        const val FROM_NOTIFICATION = "from_notification"

        /**
         * Packs every parameter into the arguments Bundle that onAttach reads back. "light_mode"
         * is stored under a literal key that this fragment never reads. Fragments built here
         * always start with roomId "".
         */
        fun newInstance(
            target: IMUser,
            type: Int,
            fromNearby: Boolean = false,
            greeting: Boolean,
            lightMode: Boolean = true,
            fromNotification: Boolean = false
        ): ConversationFragment {

            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TARGET_USER, target)
                    putInt(CONVERSATION_TYPE, type)
                    putBoolean(FROM_NEARBY, fromNearby)
                    putBoolean(GREETING, greeting)
                    putBoolean("light_mode", lightMode)
                    putBoolean(FROM_NOTIFICATION, fromNotification)
                }
            }
        }
    }

    /**
     * Runs before onCreateView, so target, isFriend, fromNearby and roomId are ready for every
     * init step. With no arguments at all the target check throws first; fromNearby would
     * otherwise default to false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        target = arguments?.getParcelable(TARGET_USER)
        if (target == null) {
            throw IllegalArgumentException("should pass target user info")
        }
        Logger.i("start conversation: $target")
        isFriend = ImIdentityHelper.isSystemUserId(target!!.id.toInt())
        fromNearby = if (arguments != null) arguments!!.getBoolean(FROM_NEARBY) else false
        roomId = arguments?.getString("roomId") ?: ""
    }

    /**
     * The init order matters. relationVM, viewModel and mineInfo must exist before observeData and
     * initTitle read them. initInput must run before initConversationData so showCoupleInputHint
     * can see whether inputView was set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.fragment_conversation, container, false
        )
        binding.lifecycleOwner = this
        rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
        relationVM = ViewModelProvider(
            this,
            RelationshipViewModelFactory(target!!.id.toInt())
        ).get(RelationshipViewModel::class.java)
        initRecharge()
        binding.viewModel = viewModel
        binding.relation = relationVM

        matchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<MatchViewModel>()

        mineInfo = UserSessionStore.getCurrentUser()

        // The observers reference messageAdapter, which initMessageList assigns later in this
        // method. LiveData only delivers values once the view lifecycle is started, after
        // onCreateView returns, so the adapter exists by the first callback.
        observeData()
        setBackgroundImage()
        initTitle()
        observeClicks()
        initMessageList()
        initTouchEvent()
        initInput()
        initLoopingPager()
        initQuickMatchEvent()
        initConversationData()

        // The shield notice is checked after every observer is attached, so the local message sent
        // here reaches the list through the normal message path.
        isShielded = ShieldRepository.isShielded(target!!.imUserId)
        if (isShielded) {
            viewModel.sendShieldMessage()
        }

        return binding.root
    }

    /**
     * A chat opened inside a room (non-empty roomId) gets no gift popup here; onResume then builds
     * it after a delay if popupDialog is still null.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (roomId.isEmpty()) {
            initGiftPopup()
        }
        initSvga()
        viewModel.loadLimitedTaskInfo()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen comes back, so registration is guarded. The only
        // unregister is in onDestroyView, so events still arrive while stopped; this is why
        // several handlers check isStopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false

        // popupDialog is null when onViewCreated skipped it or after resetGiftPopup cleared it.
        // Creation waits 1000 ms on the main handler.
        if (popupDialog == null) handler.postDelayed({ initGiftPopup() }, 1000)

        // Delivers the messages that arrived while the screen was stopped, in arrival order.
        flushTempMessages()

        // cancelAll removes every notification this app has shown, not only this peer's.
        NotificationManagerCompat.from(requireContext()).cancelAll()
        binding.loopingPager.resumeAutoScroll()
    }

    override fun onPause() {
        binding.loopingPager.pauseAutoScroll()
        super.onPause()
    }

    /**
     * Marks the screen stopped, so incoming messages are queued and call, match and upgrade
     * dialogs are skipped. It also stops voice playback.
     */
    override fun onStop() {
        super.onStop()
        isStopped = true

        stopVoice()
        stopAnimation(leftAnimation)
    }

    /**
     * Undoes the setup in reverse. It drops pending delayed tasks, stops EventBus delivery and
     * clears the expansion listener set by registerExpansionListener. The keyboard helpers are
     * detached only when initInput got past its early return, since globalLayoutListener is
     * assigned together with kbPanel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        RongIMClient.getInstance().setMessageExpansionListener(null)
        if (this::kbPanel.isInitialized) {
            hideKeyboardPanel()
            KeyboardUtil.detach(activity as AppCompatActivity, globalLayoutListener)
        }
        countdownTimer?.cancel()
    }

    /**
     * Item id 1 deletes the underlying Rong message through the view model. A menuIndex at or past
     * the end of the list is ignored, and items without a rongMessage are skipped.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (messageAdapter.messages.size > menuIndex) {
            val msg = messageAdapter.messages[menuIndex]
            when (item.itemId) {
                1 -> msg.rongMessage?.let { message -> viewModel.deleteMessage(message) }
            }
        }
        return super.onContextItemSelected(item)
    }

    /**
     * A null uploader sends nothing. The BooleanRef starts false and is shared with the callback
     * across every progress report of this one upload.
     */
    override fun sendMediaMessage(
        progress: CosUploader?, path: String, type: WMMediaType, messagePrefix: MessagePrefix,
        videoDuration: Int, requestType: Int
    ) {
        // The first progress report adds the local message once; the upload then sends it.
        progress?.upload(
            path,
            WmResBucket(),
            type,
            UploadMediaCallback(Ref.BooleanRef(), this, path, messagePrefix, videoDuration, requestType)
        )
    }

    /**
     * Ignored while stopped. A video call requests camera and microphone permission first; an
     * audio call only checks the microphone permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDirectCall(event: DirectCallEvent) {
        if (isStopped) {
            return
        }
        if (event.video) {
            checkVideoPermissions(rxPermissions, DirectCallFirstAction(this, event))
        } else {
            checkAudioPermission(DirectCallSecondAction(this, event))
        }
    }

    /**
     * Only the send-greet route is handled, and an event without a targetId is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMRouter(event: IMRouterEvent) {
        when (event.type) {
            IMRouterType.ROUTER_SEND_GREET -> {
                val targetId = event.targetId ?: return
                viewModel.aliasSendGreeting(targetId)
            }
            else -> {}
        }
    }

    /**
     * Ignored while stopped. A video match needs camera and microphone permission, and the message
     * shown on refusal says the feature is unavailable without them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatch(event: MatchEvent) {
        if (isStopped) {
            return
        }
        if (event.video) {
            checkVideoPermissions(rxPermissions, OnMatchFirstAction(this), "未获取摄像头麦克风授权，本功能不可用")
        } else {
            checkAudioPermission(OnMatchSecondAction(this))
        }
    }

    /**
     * Shows the follow prompt once the video was watched long enough, and only if the user doesn't
     * follow the peer yet and isn't a host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayVideoFinished(event: VideoPlayEvent) {
        if (viewModel.isStayLongEnough(event.playDuration)) {
            if (!relationVM.isFollowing() && !ImIdentityHelper.isHost()) {
                binding.focusLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only messages from this peer or from the system user id are used; others are dropped. While
     * stopped or while a gift expansion update runs, the message is queued instead of added.
     * Removing the sticky event stops it from being delivered again to later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: ReceiveMessageEvent) {
        val senderUserId = event.message.senderUserId
        Logger.i("Receive new message on conversation, sender: $senderUserId")
        if (senderUserId == target!!.imUserId || senderUserId == ImIdentityHelper.SYSTEM_USER_ID.toString()) {
            if (isStopped || updatingMessage) {
                tempMessageList.add(event.message)
            } else {
                viewModel.addNewMessage(event.message)
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * A refreshed limited task first dismisses any open task dialog and then rebuilds the task
     * entry. A free-video signal updates the call price texts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSignalMessage(event: SignalMessageEvent) {
        when (event) {
            is CoupleUpdateEvent -> onCoupleUpdated(event)
            is FreeVideoEvent -> callPriceViewModel.applyCallPriceTexts(event.hasFreeMinutes, event.minutes)
            is DialogEvent -> showSignalDialog(childFragmentManager, event)
            is RefreshLimitedTaskEvent -> {
                dismissLimitedTasks()
                setTask(event.task)
            }
            is UpdateGiftStoreEvent -> {
                giftViewModel.refreshStorage()
            }
            else -> {}
        }
    }

    /**
     * Only a refresh for this peer's IM id clears the adapter and reloads history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshConversationEvent) {
        Logger.i(event.targetId + ", " + target?.imUserId)
        if (event.targetId == target?.imUserId) {
            messageAdapter.clear()
            viewModel.loadHistoryMessages()
        }
    }

    /**
     * On shield, the unshielded notice is removed from the list before the shield notice is sent;
     * on unshield, the shield notice is removed before the unshielded one is sent. This way at
     * most one of the two notices stays visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShield(event: ShieldEvent) {
        isShielded = event.shield
        if (isShielded) {
            removeShieldMessage()
            viewModel.sendShieldMessage()
        } else {
            restoreUnshieldedMessage()
            viewModel.sendUnshieldedMessage()
        }
    }

    /**
     * An empty remark falls back to the peer's nickname, or to "" if the peer is unknown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemark(event: UpdateRemarkEvent) {
        val remark = event.remark
        binding.conversationToolbar.title = remark.ifEmpty { target?.nickname ?: "" }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteCall(event: InviteCallEvent) {
        checkVideoPermissions(rxPermissions, InviteCallAction(this, event), "权限未授予无法呼叫对方")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavWxGift(event: NavWxGiftEvent) {
        wxGiftViewModel.loadWxGiftStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedUpdateFreeMinute(event: NeedUpdateFreeMinuteEvent) {
        refreshFreeMinute()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftPanel(event: ShowGiftPanelEvent) {
        showGiftPanel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGiftPackEvent(event: UpdateGiftPackEvent) {
        giftViewModel.refreshStorage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearUnreadCount(event: NeedClearUnreadMessageEvent) {
        viewModel.resetUnreadCount()
    }

    /**
     * The touch cover closes the input panel, or when there is no panel, the gift panel. Returning
     * false lets the touch still reach the views below. The free-minute price is loaded here as
     * well.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchEvent() {
        binding.imTouchView.setOnTouchListener { _, _ ->
            if (this::kbPanel.isInitialized) {
                hideKeyboardPanel()
            } else {
                // With input blocked there is no panel; only the gift panel and this cover close.
                binding.imTouchView.visibility = View.GONE
                binding.imGiftContainer.visibility = View.GONE
            }
            false
        }
        refreshFreeMinute()
    }

    /**
     * The quick match entry is hidden while authController reports offline, and its order text
     * follows matchViewModel.order.
     */
    private fun initQuickMatchEvent() {
        binding.quickMatchEntry.visibility = if (!authController.isOffline()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        matchViewModel.order.observe(viewLifecycleOwner) { binding.quickMatchEntry.updateMatchOrder(it) }
        binding.quickMatchEntry.setListener(QuickMatchListener(this))
    }

    /**
     * getContentIfNotHandled makes each pay event act once, even if the observer is attached
     * again. payV2 blocks, so it runs on the IO dispatcher inside lifecycleScope, and only its
     * result is logged.
     */
    private fun initRecharge() {
        val api = WXAPIFactory.createWXAPI(requireContext(), AppConstants.getWxAppId())
        val aliPayTask = PayTask(requireActivity())
        rechargeVM = viewModelProvider.get(RechargeViewModel::class.java)
        rechargeVM.wxPayEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { req ->
                Logger.i("wx pay result: ${api.sendReq(req)}")
            }
        }
        rechargeVM.zfbPayEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { orderInfo ->
                lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) { aliPayTask.payV2(orderInfo, true) }
                    Logger.i("ali pay result: $result")
                }
            }
        }
    }

    /**
     * The player draws into imGiftContainer. After each played gift it compares the gift id with
     * wxGiftId, and a match shows the WX number dialog.
     */
    private fun initGiftPopup() {
        popupDialog = GiftEffectPlayer(requireActivity(), true).apply {
            attach(binding.imGiftContainer)
            setOnGiftPlayedListener { giftId ->
                Logger.i("giftId: $giftId, wxGiftId: $wxGiftId")
                if (giftId == wxGiftId) {
                    showWxNumberDialog()
                }
            }
        }
    }

    /**
     * canSendToTarget selects the title mode. When true, the couple level badge shows and, inside
     * ConversationActivity, the title turns white. When false, the display name is loaded and the
     * displayName observer sets it as the title. The back arrow hides the keyboard and finishes
     * the activity.
     */
    private fun initTitle() {
        val isSelfMode = viewModel.canSendToTarget()
        binding.coupleLayout.visibility = if (isSelfMode) View.VISIBLE else View.GONE
        if (!isSelfMode) {
            viewModel.loadDisplayName()
        }
        val toolbar = binding.conversationToolbar
        if (activity is ConversationActivity && isSelfMode) {
            toolbar.setTitleTextColor(Color.WHITE)
        }
        toolbar.setNavigationOnClickListener {
            KeyboardUtil.hideKeyboard(binding.root)
            dismiss()
        }
        updatePeerAndMineAvatar()
        binding.ivConversationMore.apply {
            visibility = if (isFriend) View.GONE else View.VISIBLE
            setOnClickListener {
                showUserMenu(
                    requireContext(),
                    hasFocus,
                    isShielded,
                    InitTitleFollowAction(this@ConversationFragment),
                    InitTitleRemarkAction(this@ConversationFragment),
                    InitTitleShieldAction(this, this@ConversationFragment),
                    InitTitleReportAction(this@ConversationFragment)
                )
            }
        }
    }

    /**
     * A single item; its click opens the recharge dialog, and the hasPoint observer in observeData
     * toggles its point flag.
     */
    private fun initLoopingPager() {
        loopingAdapter = ConversationLoopingAdapter(
            mutableListOf(
                ConversationLoopingItem(
                    drawableId = R.drawable.task_for_freegold,
                    onClick = { showRechargeDialog() }
                )
            )
        )
        binding.loopingPager.adapter = loopingAdapter
    }

    /**
     * A system user gets the notice adapter, which has no message listener. Every other peer gets
     * MessageAdapter2 built with the peer's IM id and the offline flag. stackFromEnd keeps short
     * lists at the bottom.
     */
    private fun initMessageList() {
        messageAdapter = if (ImIdentityHelper.isSystemUser(target!!.id.toString())) {
            SystemNoticeAdapter()
        } else {
            MessageAdapter2(target!!.imUserId, authController.isOffline())
        }
        binding.recyclerMessageList.adapter = messageAdapter
        val adapter = messageAdapter as? MessageAdapter2
        adapter?.setMessageListener(MessageActionListener(this))
        binding.recyclerMessageList.apply {
            this.adapter = messageAdapter
            setHasFixedSize(true)
            (layoutManager as LinearLayoutManager).stackFromEnd = true
            // Records the scroll state, so scrollToLatest can avoid pulling the list while the user
            // is scrolling.
            addOnScrollListener(MessageScrollListener(this@ConversationFragment))
        }
    }

    /**
     * Returns at once when the blocked view visibility is GONE. In that case kbPanel, inputView
     * and globalLayoutListener stay unassigned and no keyboard callbacks are registered.
     */
    private fun initInput() {
        if (viewModel.getBlockedViewVisibility() == View.GONE) {
            return
        }
        kbPanel = binding.imKbPanel
        inputView = binding.imInput
        lifecycle.addObserver(inputView)

        inputView.setEmotionPanel(binding.imEmotionView)
        inputView.setOnIMInputListener(ConversationInputListener(this))
        binding.imEmotionView.setOnEmotionSelectListener(InputTextListener(this))

        // KeyboardUtil sizes kbPanel to the keyboard height. The visibility listener below reports
        // open and close changes to onKeyboardToggle.
        globalLayoutListener = KeyboardUtil.attach(requireActivity() as AppCompatActivity, kbPanel, null)
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            object : net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) = onKeyboardToggle(isOpen)
            }
        )

        val edit = inputView.getEdit()
        val emojiCheckView = inputView.getEmotionView()
        // Ties the emoji toggle, the edit text and the panel together, so switching between
        // keyboard and emoji panel calls onSwitchPanel with the new mode.
        KPSwitchConflictUtil.attach(kbPanel, emojiCheckView, edit) { _, switchToPanel ->
            onSwitchPanel(emojiCheckView, switchToPanel)
        }
    }

    /**
     * Loads the conversation config, whose observer sets the couple level. System-user chats skip
     * the gift fragment and the relation request. The follow status is fetched only for a valid
     * target, and the storage credential fetch is started here.
     */
    private fun initConversationData() {
        viewModel.loadConversationConfig()
        if (!isFriend) {
            addGiftFragment()
            relationVM.requestRelation()
        }
        if (viewModel.isValidTarget()) {
            relationVM.requestFollowStatus()
        }
        mediaViewModel.fetchCredential()
    }

    /**
     * 显示聊天消息输入界面
     */
    fun showInputView() {
        binding.imTouchView.visibility = View.GONE
        // imKbRoot is the binding's root view, so hiding it would blank the screen; the gift
        // panel's container is what closes here (see showGiftPanel).
        binding.imGiftContainer.visibility = View.GONE
        binding.imInput.visibility = View.VISIBLE
    }

    /**
     * Hiding the voice layer and restoring the right-side entries are posted 100 ms later on the
     * input view; the emoji icon and flags update at once. The gift panel is reopened if
     * giftPanelShown is set, otherwise the touch cover hides.
     */
    private fun hideInputPanel() {
        inputView.postDelayed({
            inputView.hideVoiceLayer()
            showBottomEntry(true)
        }, 100)
        updateEmojiIcon(inputView.getEmotionView())
        if (giftPanelShown) {
            showGiftPanel()
        } else {
            binding.imTouchView.visibility = View.GONE
        }
        panelShown = false
    }

    /**
     * A true result from the real-person certification gate stops here, before any permission
     * prompt.
     */
    fun videoCall() {
        if (checkRealCertLimit()) {
            return
        }
        checkVideoPermissions(rxPermissions, { startCall(true) }, "权限未授予无法呼叫对方")
    }

    /** Shows the call's fee hint, whose confirm starts the call, unless the user chose not to see it again. */
    private fun startCall(video: Boolean) {
        if (PreferenceStore.getInstance().getBoolean(AppConstants.KEY_HIDE_FEE)) {
            VideoCallAction(this)()
            return
        }
        // Falls back to 5000 when the video price hasn't loaded. The dialog's confirm listener
        // starts the call with the peer's IM id and the video flag.
        CallFeeHintDialog.newInstance(video, callPriceViewModel.videoPrice.value ?: 5000)
            .apply { setOnConfirmListener(ChatStartCallback(this@ConversationFragment, target!!.imUserId, video)) }
            .show(childFragmentManager, "call_fee_hint")
    }

    /**
     * Delegates to the certification manager for the direct video call limit and returns its
     * verdict.
     */
    fun checkRealCertLimit(): Boolean {
        return realCertStatusManager.checkCertGate(requireContext(), childFragmentManager, RealLimitType.DIRECT_VIDEO_CALL)
    }

    /**
     * Does nothing while the user is dragging or flinging, so a new message never yanks the list
     * away from the user. scrolledToLatest is only set when the scroll really happens.
     */
    fun scrollToLatest() {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Logger.i("scroll invoke scrollToLatestMessage")
            activity?.runOnUiThread { binding.recyclerMessageList.scrollToPosition(0) }
            scrolledToLatest = true
        }
    }

    /**
     * Removes through the iterator, so each queued message is added once and the queue ends empty,
     * in arrival order.
     */
    fun flushTempMessages() {
        val iterator = tempMessageList.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            viewModel.addNewMessage(message)
            iterator.remove()
        }
    }

    /**
     * 更新列表中消息的扩展信息
     */
    fun updateMessageText(map: Map<String, String>, message: Message) {
        // Every list item whose local text, parsed by IMMessageParser, equals the updated
        // message's text gets a fresh HashMap copy of the expansion and is redrawn. Non-text
        // messages never match because their content reads as null.
        messageAdapter.messages.forEachIndexed { index, item ->
            val content = (message.content as? TextMessage)?.content
            val localContent = IMMessageParser.localMessageContentToMessageContent(
                (item.rongMessage?.content as? TextMessage)?.content
            )
            Logger.i("index $index $content |||| $localContent")
            if (content != null && content == localContent) {
                item.rongMessage?.setExpansion(HashMap(map))
                messageAdapter.messages[index] = item
                messageAdapter.notifyItemChanged(index)
                scrollToLatest()
            }
        }
    }

    /**
     * 更新礼物消息扩展中的领取状态
     */
    private fun updateGiftExpansion(index: Int, uid: String, status: Boolean, giftNum: Int) {
        // Builds the claim status expansion, success or fail, with the gift count. Both the
        // success and the error callback clear updatingMessage and flush queued messages, so a
        // failed update doesn't hold messages back forever. getOrNull guards against an index made
        // stale by list changes during the call.
        val map = giftStatusExpansion(
            if (status) GiftExpansionStatus.RECEIVE_SUCCESS else GiftExpansionStatus.RECEIVE_FAIL,
            giftNum
        )
        RongIMClient.getInstance().updateMessageExpansion(map, uid, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                messageAdapter.messages.getOrNull(index)?.rongMessage?.setExpansion(map)
                messageAdapter.notifyItemChanged(index)
                updatingMessage = false
                flushTempMessages()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                updatingMessage = false
                flushTempMessages()
            }
        })
    }

    /**
     * Every list item carrying the same giftUsn starts its own expansion update. updatingMessage
     * is set before each update, so messages arriving meanwhile are queued.
     */
    private fun updateGiftState(gift: MessageUiModel.GiftMessage, status: Boolean) {
        messageAdapter.messages.forEachIndexed { index, msgItem ->
            if (msgItem is MessageUiModel.GiftMessage && msgItem.giftUsn == gift.giftUsn) {
                val uid = msgItem.rongMessage!!.uId
                Logger.i("index: $index, uid: $uid, usn: ${gift.giftUsn}")
                updatingMessage = true
                updateGiftExpansion(index, uid, status, gift.earning)
            }
        }
    }

    private fun clearWxGiftHint(wxGiftId: Int) {
        if (wxGiftId <= 0) return
        val finalIndex = messageAdapter.messages.indexOfFirst { item -> (item as? MessageUiModel.GiftMessage)?.giftId == wxGiftId }
        val item = messageAdapter.messages.getOrNull(finalIndex)
        if (finalIndex >= 0 && item is MessageUiModel.AtMessage2) {
            if (item.retryMessage.isNotEmpty()) {
                item.retryMessage = ""
                messageAdapter.notifyItemChanged(finalIndex)
            }
        }
    }

    /**
     * Hands the typed text to the view model, which sends it and feeds it back through its
     * LiveData.
     */
    fun sendTextMessage(message: String) {
        viewModel.sendInputMessage(message)
    }

    /**
     * Resolves the string resource and adds it as a local message with the SYSTEM prefix; nothing
     * is sent to the peer.
     */
    private fun sendSystemMessage(@StringRes message: Int) {
        viewModel.sendLocalMessage(getString(message), MessagePrefix.SYSTEM)
    }

    /**
     * 注册融云消息扩展监听
     */
    private fun registerExpansionListener() {
        // Called at the end of observeData; onDestroyView sets the listener back to null.
        RongIMClient.getInstance().setMessageExpansionListener(MessageExpansionHandler(this))
    }

    /**
     * The fragment is tagged with the dialog's canonical class name, which findGiftFragment uses
     * to look it up. commitAllowingStateLoss lets the add go through even after state was saved.
     */
    private fun addGiftFragment() {
        val fragment = WeltaRixDialog.newInstance(target!!, fromNearby, roomId)
        childFragmentManager.beginTransaction()
            .add(R.id.im_gift_container, fragment, WeltaRixDialog::class.java.canonicalName).commitAllowingStateLoss()
    }

    private fun findGiftFragment(): WeltaRixDialog? {
        val tag = WeltaRixDialog::class.java.canonicalName
        return childFragmentManager.findFragmentByTag(tag) as? WeltaRixDialog
    }

    /**
     * Each observer below maps a view model or relation stream to views. Most one-shot events are
     * read through getContentIfNotHandled so a re-observed value doesn't act twice.
     */
    private fun observeData() {
        viewModel.messages.observe(viewLifecycleOwner) { list ->
            messageAdapter.replaceMessages(convertMessages(list))
            // Only the first list load scrolls to the latest message; later full replacements
            // leave the position alone, because scrollToLatest sets scrolledToLatest.
            if (!scrolledToLatest) {
                scrollToLatest()
            }
            Logger.i("start conversation time, end: ${System.currentTimeMillis()}")
        }
        viewModel.userCard.observe(viewLifecycleOwner) { card ->
            (messageAdapter as? MessageAdapter2)?.updateUserCard(card)
        }
        viewModel.disturbAlert.observe(viewLifecycleOwner) { error ->
            if (error) {
                (messageAdapter as? MessageAdapter2)?.updateUserCard(null)
            }
        }
        // The previous sent time is that of item 0, the newest, or 0L when the list is empty. A
        // message that createModel turns into null is not shown.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            val lastTime = if (messageAdapter.messages.isEmpty()) 0L else messageAdapter.messages[0].sentTime
            val item = createModel(message, lastTime)
            if (item != null) {
                messageAdapter.insertMessage(0, item)
                scrollToLatest()
                if (viewModel.hasEarning(item)) {
                    hideFreeHint()
                }
                viewModel.checkContactRisk(item)
            }
        }
        viewModel.clearMessageEvent.observe(viewLifecycleOwner) {
            if (it) {
                messageAdapter.clear()
                viewModel.onMessagesCleared()
            }
        }
        // Only positive ids play, and the count is cleared right after so the same value doesn't
        // replay.
        viewModel.playGiftEvent.observe(viewLifecycleOwner) { giftId ->
            if (giftId > 0) {
                playGift(giftId)
                viewModel.clearPlayGiftCount()
            }
        }
        viewModel.updateReceiveGiftSuccessMessageEvent.observe(viewLifecycleOwner) { gift ->
            if (gift != null) {
                updateGiftState(gift, true)
            }
        }
        viewModel.updateReceiveGiftTimeoutMessageEvent.observe(viewLifecycleOwner) { gift ->
            if (gift != null) {
                updateGiftState(gift, false)
            }
        }
        viewModel.showCoupleGuide.observe(viewLifecycleOwner) { show ->
            if (show) {
                showCoupleGuide()
            }
        }
        // The credential's base URL is kept for voice messages. The uploader is initialised only
        // if progressDialog exists, which also uploads any waiting voice recording.
        viewModel.credentials.observe(viewLifecycleOwner) { credential ->
            audioBaseUrl = credential.baseUrl!!
            progressDialog?.let {
                initCos(it, credential)
            }
        }
        viewModel.showCallGuide.observe(viewLifecycleOwner) {
            showCallGuideDialog(requireContext())
        }
        audioViewModel.showPayDialog.observe(viewLifecycleOwner) { targetId -> showPayDialog(targetId, false) }
        audioViewModel.showVideoPayDialog.observe(viewLifecycleOwner) { targetId -> showPayDialog(targetId, true) }
        // A cleared popup is rebuilt by onResume after its delay.
        audioViewModel.resetGiftPopup.observe(viewLifecycleOwner) { success ->
            if (success) {
                popupDialog = null
            }
        }
        audioViewModel.insufficientCoin.observe(viewLifecycleOwner) { showInsufficientCoins() }
        viewModel.showFocusHint.observe(viewLifecycleOwner) { show ->
            if (show) {
                showFocusHint()
            }
        }
        viewModel.realAuthInfoLive.observe(viewLifecycleOwner) { content -> showEarningHint(content) }
        viewModel.hideEarningHintEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                binding.earningHintLayout.root.visibility = View.GONE
            }
        }
        viewModel.focusSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                hideFreeHint()
            }
        }
        viewModel.imUser.observe(viewLifecycleOwner) { user ->
            target = user
            updatePeerAndMineAvatar()
            setBackgroundImage()
            messageAdapter.notifyDataSetChanged()
        }
        viewModel.displayName.observe(viewLifecycleOwner) { title ->
            if (!viewModel.canSendToTarget()) {
                Logger.d("setTitle:$title")
                binding.conversationToolbar.title = title
            }
        }
        // A user who has recharged before (hasRecharged == 1) gets the low-balance alert; everyone
        // else gets the recharge dialog.
        viewModel.insufficientBalance.observe(viewLifecycleOwner) {
            if (mineInfo.hasRecharged == 1) {
                showInsufficientCoins()
            } else {
                showRechargeDialog()
            }
        }
        // The config level goes to the adapter, the badge and the input limits, and a level below
        // 1 may show the couple call hint. If the config fails to load, the level falls back to 0
        // with value 0.0.
        viewModel.conversationConfig.observe(viewLifecycleOwner) { config ->
            (messageAdapter as? MessageAdapter2)?.updateCpLevel(config.cpLevel)
            cpTopLevel = config.cpTopLevel
            setCoupleLevel(config.cpLevel, config.cpNum)
            showCoupleInputHint(config.cpLevel)
        }
        viewModel.configLoadFailed.observe(viewLifecycleOwner) { error ->
            if (error) {
                setCoupleLevel(0, 0.0)
            }
        }
        viewModel.mediaState.observe(viewLifecycleOwner) { mediaState ->
            updateMediaState(messageAdapter, mediaState)
        }
        giftViewModel.giftMessage.observe(viewLifecycleOwner) { viewModel.sendGiftMessage(it) }
        giftViewModel.errorResId.observe(viewLifecycleOwner) { sendSystemMessage(it) }
        // The WX number comes with the WX gift status (wxGiftStatusEvent below); the WX gift's id is
        // the gift the panel selects for it.
        giftViewModel.selectedGiftSn.observe(viewLifecycleOwner) { wxGiftId = it ?: 0 }
        // Once following, the follow prompt shown after a video is hidden again.
        relationVM.hasFocus.observe(viewLifecycleOwner) { hasFocus ->
            this.hasFocus = hasFocus
            if (hasFocus) {
                if (binding.focusLayout.visibility == View.VISIBLE) {
                    binding.focusLayout.visibility = View.GONE
                }
            }
        }
        // The close icon of the civilized tip shows only while the two users don't follow each
        // other.
        relationVM.followedEachOther.observe(viewLifecycleOwner) {
            binding.civilizedLayout.closeIcon.visibility = if (!it) View.VISIBLE else View.GONE
        }
        callPriceViewModel.voicePrice.observe(viewLifecycleOwner) { binding.imInput.setAudioPrice(it) }
        callPriceViewModel.videoPrice.observe(viewLifecycleOwner) { binding.imInput.setVideoPrice(it) }
        callPriceViewModel.voicePriceText.observe(viewLifecycleOwner) {
            binding.imInput.setAudioCallEntryPrice(it)
        }
        callPriceViewModel.callDurationText.observe(viewLifecycleOwner) {
            binding.imInput.setVideoCallEntryPrice(it)
        }
        // Saves the WX number for the WX number dialog and opens the WX gift page with the
        // response status.
        wxGiftViewModel.wxGiftStatusEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                weixinNumber = response.weiXin ?: ""
                ARouter.getInstance().build("/app/activity/wx_gift")
                    .withInt("status", response.status)
                    .withString("weixin", response.weiXin ?: "")
                    .navigation()
            }
        }
        viewModel.uploadGreetingEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                showUploadGreetingDialog(requireContext())
            }
        }
        // A successful claim stops the countdown, closes task dialogs and reloads the task, whose
        // observer rebuilds the entry through setTask.
        viewModel.limitedTaskBean.observe(viewLifecycleOwner) { task -> setTask(task) }
        viewModel.obtainLimitedTaskSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                stopCountdown()
                dismissLimitedTasks()
                viewModel.loadLimitedTaskInfo()
            }
        }
        // Only the first looping item, the recharge entry, carries the point flag.
        taskPointDatasource.hasPoint.observe(viewLifecycleOwner) { showPoint ->
            val item = loopingAdapter.itemList?.get(0)
            item?.showPoint = showPoint
            loopingAdapter.notifyDataSetChanged()
        }
        registerExpansionListener()
        observeClickEvents()
    }

    /**
     * Tracks the send-message click through AnalyticsEvents, tagged with whether the chat came
     * from the nearby list.
     */
    private fun observeClickEvents() {
        viewModel.clickSendMessageButtonEvent.observe(viewLifecycleOwner) {
            Logger.i("Umeng clickSendMessageButton: $it")
            if (it) {
                AnalyticsEvents.trackSweetSendMessage(context, fromNearby)
            }
        }
    }

    /**
     * The civilized tip shows while input is enabled. Closing it hides it and tells the view model
     * to remember that it was seen.
     */
    private fun observeClicks() {
        viewModel.inputEnabled.observe(viewLifecycleOwner) {
            binding.civilizedLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.civilizedCloseVisibility.observe(viewLifecycleOwner) {
            binding.civilizedLayout.closeIcon.visibility = it
        }
        binding.civilizedLayout.closeIcon.setOnClickListener {
            binding.civilizedLayout.root.visibility = View.GONE
            viewModel.markCivilizedTip()
        }
    }

    /**
     * Loads the peer avatar only when target is set; the own avatar always comes from mineInfo.
     */
    private fun updatePeerAndMineAvatar() {
        target?.let {
            binding.peerAvatar.apply {
                ImageUtils.loadImage(
                    requireContext(),
                    this,
                    it.avatar
                )
            }
        }
        ImageUtils.loadImage(requireContext(), binding.mineAvatar, mineInfo.avatarUrl)
    }

    /**
     * Stores the level and value, and updates the view model and the input action limits on every
     * call. The badge text and its tap dialog are set only in self mode; level 3, for example,
     * shows "L3".
     */
    @SuppressLint("SetTextI18n")
    private fun setCoupleLevel(level: Int, value: Double) {
        cpLevel = level
        cpNum = value
        if (viewModel.canSendToTarget()) {
            binding.coupleLevel.text = "L$level"
            binding.coupleLayout.setOnClickListener {
                CoupleLevelDialog.newInstance(level, value, cpTopLevel).show(childFragmentManager, null)
            }
        }
        viewModel.updateCoupleLevel(level)
        binding.imInput.setActionLimitParams(level, target!!)
    }

    /**
     * All four conditions must hold, including that initInput set up inputView. The hint is posted
     * so it runs after the input view has been laid out.
     */
    private fun showCoupleInputHint(level: Int) {
        if (isFriendFlag && level < 1 && viewModel.canSendToTarget() && this::inputView.isInitialized) {
            inputView.post { inputView.showCoupleCallBenefit() }
        }
    }

    /**
     * With no background avatar, the peer's avatar is darkened, blurred (radius 25, sampling 2)
     * and center-cropped. Otherwise the background avatar is only center-cropped. Both loads are
     * sized to the screen and use the black_60 color as placeholder and error image.
     */
    private fun setBackgroundImage() {
        val target = target ?: return

        val drawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_60))
        val width = ScreenUtils.getScreenWidth(requireContext())
        val height = ScreenUtils.getScreenHeight(requireContext())
        Logger.i("bgAvatar: ${target.bgAvatar}")
        if (target.bgAvatar.isNullOrEmpty()) {
            Glide.with(this).load(target.avatar)
                .transform(
                    ColorFilterTransformation(ContextCompat.getColor(requireContext(), R.color.black_60)),
                    BlurTransformation(25, 2),
                    CenterCrop()
                )
                .placeholder(drawable)
                .error(drawable)
                .override(width, height)
                .into(backgroundTarget())
        } else {
            Glide.with(this).load(target.bgAvatar)
                .transform(CenterCrop())
                .placeholder(drawable)
                .error(drawable)
                .override(width, height)
                .into(backgroundTarget())
        }
    }

    /**
     * Sets the loaded image as the root background. onLoadCleared does nothing, so the last image
     * stays in place when Glide clears the request.
     */
    private fun backgroundTarget() = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.root.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Marks the panel as shown, shows the touch cover so a tap outside closes it, and hides the
     * right-side entries while typing.
     */
    private fun showKeyboardLayout() {
        panelShown = true
        binding.imTouchView.visibility = View.VISIBLE
        inputView.showVoiceLayer()
        showBottomEntry(false)
    }

    private fun showBottomEntry(show: Boolean) {
        binding.rightLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Renders the content as compact HTML into the earning hint; its close button only hides the
     * hint.
     */
    private fun showEarningHint(content: String) {
        val hintView = binding.earningHintLayout.root
        hintView.visibility = View.VISIBLE
        val hintMessage = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        hintView.findViewById<TextView>(R.id.earning_hint_content).text = hintMessage
        hintView.findViewById<ImageView>(R.id.earning_hint_close).setOnClickListener {
            hintView.visibility = View.GONE
        }
    }

    /**
     * Opens the peer profile by numeric id, passing whether the IM id is an alias id.
     */
    fun showProfileDialog() {
        val target = target ?: return
        CallManager.openProfile(target.id.toInt(), ImIdentityHelper.isAliasId(target.imUserId))
    }

    /**
     * Opens the remark editor with the peer's IM id and nickname; the saved remark comes back as
     * an UpdateRemarkEvent.
     */
    fun openRemarkEditor() {
        val target = target ?: return
        RemarkActivity.start(requireContext(), target.imUserId, target.nickname)
    }

    /**
     * The recharge dialog is tied to this peer through getSocialTarget of the IM id.
     */
    fun showRechargeDialog() {
        show2(childFragmentManager, roomId = getSocialTarget(target!!.imUserId))
    }

    /**
     * Pays with the chosen method's value and the fixed arguments shown, with rechargeUrl built
     * from the peer's IM id. The pay events observed in initRecharge then hand the order to the
     * WeChat or Alipay SDK.
     */
    override fun recharge(payType: PayType) {
        rechargeVM.pay(
            payType.value, 10, 3,
            rechargeUrl = getSocialTarget(target!!.imUserId),
            unit = 1000
        )
    }

    private fun showPayDialog(targetId: String, isVideo: Boolean = true) {
        // The dialog hands the picked pay way back through PayTypeRecharger.recharge.
        val dialog = IMFirstRechargeDialog.newInstance()
        dialog.show(childFragmentManager, null)
    }

    /**
     * The positive button opens the recharge dialog and dismisses the alert; the negative button
     * only closes it.
     */
    private fun showInsufficientCoins() {
        val message = SpanUtils().append("金豆不足").setBold().appendLine().append("你的账户余额不足，请尽快充值")
        CustomAlertDialog.Builder(requireContext())
            .setMessageSpan(message)
            .setGravity(Gravity.CENTER)
            .setNegativeButton("残忍拒绝", null)
            .setPositiveButton("去充值") { dialog, _ ->
                show2(childFragmentManager, roomId = getSocialTarget(target!!.imUserId))
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun showCoupleGuide() {
        CoupleGuideDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * Does nothing while offline. Otherwise it shows the message cost hint with the before-follow
     * and after-follow texts; hideFreeHint later hides it.
     */
    private fun showFocusHint() {
        if (authController.isOffline()) {
            return
        }
        val hintLayout = binding.messageCostHintLayout.root
        hintLayout.visibility = View.VISIBLE
        hintLayout.findViewById<TextView>(R.id.focus_before_hint).text =
            getString(R.string.message_cost_before_focus)
        hintLayout.findViewById<TextView>(R.id.focus_after_hint).text =
            getString(R.string.message_cost_after_focus)
    }

    private fun hideFreeHint() {
        binding.messageCostHintLayout.root.visibility = View.GONE
    }

    /**
     * Task dialogs are found by their canonical class name tag, and dismissAllowingStateLoss
     * closes them even after state was saved.
     */
    private fun dismissFirstRechargeTask() {
        val tag = FirstRechargeTaskDialogFragment::class.java.canonicalName
        val dialog = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    private fun dismissOtherLimitedTask() {
        val tag = OtherLimitedTaskDialogFragment::class.java.canonicalName
        val dialog = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialog?.dismissAllowingStateLoss()
    }

    fun dismissLimitedTasks() {
        dismissFirstRechargeTask()
        dismissOtherLimitedTask()
    }

    /**
     * Any running countdown stops first, so at most one timer exists. A null task or a claimable
     * one hides the entry. Type 1 shows the recharge entry without a countdown. Types 2 to 5 show
     * the pack entry with a countdown only when expireTime > 0 and the task isn't finished
     * (finishState 1). Any other type hides the entry.
     */
    private fun setTask(task: LimitedTaskBean?) {
        stopCountdown()
        if (task == null || viewModel.isTaskClaimable(task)) {
            binding.limitedTaskLayout.visibility = View.GONE
            return
        }

        val finished = task.finishState == 1
        val hasAward = task.awardList.map { it.awardType == 1 }.isNotEmpty()
        when (task.type) {
            1 -> {
                binding.limitedTaskLayout.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.limited_task_entry_recharge)
                    setOnClickListener {
                        noFastClick(it, ShowFirstRechargeTaskAction(finished, task, this@ConversationFragment, hasAward))
                    }
                }
                binding.limitedTaskAwardAvailableTag.visibility = if (finished) View.VISIBLE else View.GONE
            }
            2, 3, 4, 5 -> {
                binding.limitedTaskLayout.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.limited_task_entry_pack)
                    setOnClickListener {
                        noFastClick(it, ShowLimitedTaskDialogAction(finished, task, this@ConversationFragment, hasAward))
                    }
                }
                binding.limitedTaskAwardAvailableTag.visibility = if (finished) View.VISIBLE else View.GONE
                val showCountdown = task.expireTime > 0 && !finished
                binding.limitedTaskAwardCountdown.visibility = if (showCountdown) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (showCountdown) {
                    startLimitedTaskCountdown(task.expireTime)
                }
            }
            else -> {
                binding.limitedTaskLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Cancels and drops the timer; it is also cancelled in onDestroyView.
     */
    private fun stopCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * expireTime is multiplied by 1000 before reaching the timer, so 90 becomes 90000.
     */
    private fun startLimitedTaskCountdown(expireTime: Int) {
        countdownTimer = LimitedTaskCountdownTimer(this, expireTime * 1000L).apply { start() }
    }

    /**
     * Does nothing if a dialog with the same tag is already shown, so repeated gift plays open it
     * once.
     */
    private fun showWxNumberDialog() {
        val tag = WxNumberDialogFragment::class.java.canonicalName
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        with(target!!) {
            WxNumberDialogFragment.newInstance(nickname, weixinNumber)
                .show(childFragmentManager, tag)
        }
    }

    /**
     * Opens the match screen through ARouter with the video flag as "match_type".
     */
    fun openMatch(isVideo: Boolean) {
        ARouter.getInstance().build("/app/activity/match").withBoolean("match_type", isVideo).navigation()
    }

    /**
     * Shows the gift container before playing. If popupDialog is null nothing plays, but the
     * container stays visible.
     */
    private fun playGift(giftId: Int) {
        binding.imGiftContainer.visibility = View.VISIBLE
        popupDialog?.onCountdown(giftId.toString())
    }

    /**
     * Shows the touch cover and gift container in place of the input bar and asks the gift
     * fragment, if added, to load gifts.
     */
    fun showGiftPanel() {
        giftPanelShown = false
        binding.imTouchView.visibility = View.VISIBLE
        binding.imGiftContainer.visibility = View.VISIBLE
        binding.imInput.visibility = View.GONE
        findGiftFragment()?.loadGifts()
        scrollToLatest()
    }

    /**
     * Hosts price their own uid and others price the peer's id; the view model then combines price
     * and free minutes into the price texts observed in observeData.
     */
    private fun refreshFreeMinute() {
        val userId = if (isFriendFlag) {
            UserSessionStore.getUid2()
        } else {
            target!!.id.toInt()
        }
        callPriceViewModel.combinePriceAndFreeMinute(userId)
    }

    /**
     * Removes the first item that systemMessage reports as a shield notice; the size check repeats
     * the index bound.
     */
    private fun restoreUnshieldedMessage() {
        val index = messageAdapter.messages.indexOfFirst { systemMessage.isShieldMessage(it) }
        if (index >= 0) {
            if (messageAdapter.messages.size > index) {
                messageAdapter.remove(index)
                scrollToLatest()
            }
        }
    }

    /**
     * Removes the first item that systemMessage reports as an unshielded notice, mirroring
     * restoreUnshieldedMessage.
     */
    private fun removeShieldMessage() {
        val index = messageAdapter.messages.indexOfFirst { systemMessage.isUnshieldedMessage(it) }
        if (index >= 0) {
            if (messageAdapter.messages.size > index) {
                messageAdapter.remove(index)
                scrollToLatest()
            }
        }
    }

    /**
     * Updates for other peers are ignored. The level is applied even while stopped, but the
     * upgrade dialog and the adapter's level change only happen when the screen is visible.
     */
    private fun onCoupleUpdated(event: CoupleUpdateEvent) {
        if (event.peerIMUserId != target?.imUserId) {
            return
        }
        val level = event.level
        setCoupleLevel(level, event.value)
        if (event.upgrade && !isStopped) {
            CpLevelDialogFragment.createInstance(level).show(childFragmentManager, null)
            (messageAdapter as? MessageAdapter2)?.updateCpLevel(level)
        }
    }

    /**
     * initService must run before any upload. The pending voice path is cleared right after the
     * upload starts, so a later credential doesn't upload the same file twice.
     */
    private fun initCos(cosManager: CosUploader, credential: Credential) {
        cosManager.initService(credential)
        Logger.i("cos initialized")
        // A recorded voice message waits for the credential; it is uploaded under the audio
        // bucket and sent once uploaded.
        if (voiceUrl.isNotEmpty()) {
            cosManager.upload(voiceUrl, AudioBucket(), WMMediaType.AUDIO, UploadCallback(cosManager, this))
            voiceUrl = ""
        }
    }

    /**
     * One MediaPlayer is reused; reset clears the last source so a new uri can be set. Playback
     * and the animation start only once prepareAsync finishes, and completion stops the animation.
     * Any exception while setting up is logged and nothing plays.
     */
    fun playVoice(uri: String, animationDrawable: AnimationDrawable) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.let { player ->
            try {
                player.reset()
                player.setDataSource(uri)
                player.setOnCompletionListener {
                    stopAnimation(animationDrawable)
                    onPlayFinished()
                }
                player.setOnPreparedListener { preparedPlayer ->
                    preparedPlayer.start()
                    animationDrawable.start()
                }
                player.setOnInfoListener { _, what, extra ->
                    Logger.i("$what, extra: $extra")
                    false
                }
                player.prepareAsync()
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    /**
     * Stops only a player that is playing, detaches the completion listener and resets the given
     * animation if one is passed.
     */
    fun stopVoice(animationDrawable: AnimationDrawable? = null) {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                onPlayFinished()
            }
            setOnCompletionListener(null)
        }
        stopAnimation(animationDrawable)
    }

    /**
     * Stops the animation and shows its first frame, so the icon returns to its idle look.
     */
    fun stopAnimation(animationDrawable: AnimationDrawable?) {
        if (animationDrawable != null) {
            animationDrawable.stop()
            animationDrawable.selectDrawable(0)
        }
    }

    private fun onPlayFinished() {}

    private fun initSvga() {
        SVGAParser.shareParser().init(requireContext())
    }

    /**
     * @param isOpen 软键盘弹出时为true,隐藏时为false
     */
    private fun onKeyboardToggle(isOpen: Boolean) {
        // A keyboard change scrolls to the latest message unless a panel is already open. Opening
        // shows the input layout; closing hides it unless the emoji panel replaced the keyboard.
        Logger.i("keyboard isOpen: $isOpen")
        if (!panelShown) {
            scrollToLatest()
        }
        keyboardOpen = isOpen
        if (isOpen) {
            showKeyboardLayout()
        } else if (!emojiPanelShown) {
            hideInputPanel()
        }
    }

    /**
     * @param switchToPanel 隐藏键盘时为true, 显示键盘时为false
     */
    private fun onSwitchPanel(view: ImageView, switchToPanel: Boolean) {
        // Both modes show the input bar and the keyboard layout. Switching to the panel clears
        // focus from the edit text and shows the keyboard icon; switching back requests focus and
        // shows the emoji icon.
        Logger.i("switchToPanel: $switchToPanel")
        if (!panelShown) {
            scrollToLatest()
        }
        emojiPanelShown = switchToPanel
        showInputView()
        inputView.switchInputMode(false)
        showKeyboardLayout()
        if (switchToPanel) {
            inputView.getEdit().clearFocus()
            updateKeyboardIcon(view)
        } else {
            inputView.getEdit().requestFocus()
            updateEmojiIcon(view)
        }
    }

    /**
     * Light icons for a normal chat (empty roomId), dark ones inside a room; updateKeyboardIcon
     * below makes the same choice.
     */
    private fun updateEmojiIcon(view: ImageView) {
        view.setImageResource(
            if (roomId.isEmpty()) R.drawable.im_input_emoji_light
            else R.drawable.im_input_emoji_dark
        )
    }

    private fun updateKeyboardIcon(view: ImageView) {
        view.setImageResource(
            if (roomId.isEmpty()) R.drawable.im_input_keyboard_light
            else R.drawable.im_input_keyboard_dark
        )
    }

    /**
     * Requires kbPanel to be assigned. It closes panel and keyboard, then resets the input layout
     * and shows the input bar.
     */
    fun hideKeyboardPanel() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(kbPanel)
        hideInputPanel()
        showInputView()
    }

    /**
     * Null when the host activity isn't a ConversationActivity.
     */
    fun getConversationActivity() = activity as? ConversationActivity

    /**
     * Finishes the host only when it is a ConversationActivity; otherwise nothing happens.
     */
    fun dismiss() {
        getConversationActivity()?.finish()
    }
}

/*
 * Runs the chat-room conversation screen by wiring the input bar, emotion panel and keyboard
 * switching to a message list whose newest item sits at adapter position 0. Incoming chat-room
 * messages arrive over EventBus and go to the view model, while LiveData from the view model and
 * the in-memory datasource drives inserts, replacements and red-packet updates in the adapter. A
 * voice message flows from sendAudioMessage to a credentials request, then onCredentialReceived,
 * then startAudioUpload, and is finally sent as a type 1 message. Red-packet sender info is
 * recorded when an unopened packet is tapped and matched later in onGrabSuccess. EventBus
 * registration spans onCreate to onDestroy, and onViewCreated sets up views before attaching
 * observers.
 */
package com.welvidor.rongim.chatroom

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cert.RealCertManager
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.data.WMMediaType
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.rongim.R
import com.welvidor.rongim.message.MediaState
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.RedPacketInfo
import com.welvidor.rongim.redpacket.grab.GrabRedPacketResultActivity
import com.welvidor.rongim.redpacket.rank.RedPacketRankActivity
import app.injection.ChatRoomAdapter
import app.injection.Hilt_InjectableBaseConversationFragment
import app.injection.UpdateAvailableMessageCountEvent
import app.injection.showCompleteProfileDialog
import app.injection.showPayDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentChatRoomBinding
import app.redpacket.RedPacketDialogFragment
import emotion.EmotionParser
import listener.EmotionSelectListener
import event.GrabSuccessEvent
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import javax.inject.Inject
import app.common.KeyboardObserver
import kotlinx.coroutines.launch
import app.im.listener.ChatRoomListenerAdapter
import app.chat.message.EmptyMessageListener
import app.chat.message.MessageUiModel
import app.chat.message.createModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cos.CosUploader
import cos.WmResBucket
import app.util.Logger
import app.util.ToastUtils

/**
 * Hilt fills the injected fields when the fragment attaches, so they are ready in onCreate and in
 * every callback after it.
 */
@AndroidEntryPoint
class ChatRoomFragment : Hilt_InjectableBaseConversationFragment() {
    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var adapter: ChatRoomAdapter

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    /**
     * Created on first need by ensureSideEntriesManager and kept for the fragment's lifetime.
     */
    private var sideEntriesManager: ChatRoomSideEntriesManager? = null

    private lateinit var binding: FragmentChatRoomBinding

    /**
     * Returned by KeyboardUtil.attach in setupInput and kept so onDestroy can detach the same
     * listener.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private var keyboardOpen = false

    /**
     * True while the emotion panel has replaced the keyboard, which keeps the input active when
     * the keyboard hides.
     */
    private var panelShowing = false

    /**
     * While false, the next keyboard or panel change first scrolls the list to the newest message.
     */
    private var inputActive = false

    /**
     * scrollToLatest only scrolls when this is 0, and nothing in this file changes it.
     */
    private var scrollOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated means the three @Subscribe handlers
        // receive events for the fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without a parent, so the root is not attached here; the fragment manager adds
        // the returned view to the container.
        binding = FragmentChatRoomBinding.inflate(LayoutInflater.from(requireActivity()))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        // Removes the global layout listener that setupInput installed through
        // KeyboardUtil.attach.
        KeyboardUtil.detach(activity as AppCompatActivity, globalLayoutListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: ReceiveMessageEvent) {
        // Messages from other conversation types are ignored, and their sticky events are left in
        // place.
        if (event.message.conversationType == Conversation.ConversationType.CHATROOM) {
            viewModel.publishMessage(event.message)
            // Removing the sticky copy stops subscribers that register later with sticky delivery
            // from getting this message again.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the unread count every time the screen returns to the foreground.
        chatRoomInMemoryDatasource.fetchUnreadMessageCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up and history reload is requested before observers attach; LiveData hands
        // its latest value to a new observer, so a result that is already loaded is still shown.
        setupToolbar()
        setupInput()
        setupMessageList()
        initChatRoomEvent()
        observeViewModel()
    }

    private fun setupToolbar() {
        binding.conversationToolbar.apply {
            setNavigationOnClickListener {
                onBackClick(it)
            }
            title = resources.getString(R.string.chat_room_title)
        }
        binding.redPacketRank.setOnClickListener {
            onRedPacketRankClick(it)
        }
    }

    private fun setupInput() {
        val inputView = binding.imInput
        val panelView = binding.imEmotionView
        inputView.setEmotionPanel(panelView)

        // Lets the keyboard panel container track the keyboard height through a global layout
        // listener.
        globalLayoutListener = KeyboardUtil.attach(
            requireActivity() as AppCompatActivity,
            binding.imKbPanel,
            null,
        )

        // Both callbacks feed onKeyboardStateChanged, which keeps keyboardOpen and inputActive
        // current.
        KeyboardObserver(requireActivity()).observe(object : KeyboardObserver.KeyboardListener {
            override fun onKeyboardShown(height: Int) = onKeyboardStateChanged(true)

            override fun onKeyboardHidden() = onKeyboardStateChanged(false)
        })

        // Ties the panel, the emoji toggle view and the text field together, and reports each
        // switch to onInputPanelSwitched.
        KPSwitchConflictUtil.attach(
            binding.imKbPanel,
            binding.imInput.emotionView,
            binding.imInput.edit,
        ) { view, switchToPanel ->
            onInputPanelSwitched(view, switchToPanel)
        }

        // Every sending path checks the real-person gate first and returns without doing anything
        // when the gate blocks.
        binding.imInput.setOnIMInputListener(object : ChatRoomListenerAdapter() {
            // Here onStop opens the media picker once the gate check passes.
            override fun onStop() {
                if (checkRealPersonLimit()) {
                    return
                }
                openMediaPicker()
            }

            override fun onSendChatRoomMessage(message: String, targetId: String, targetNick: String) {
                if (checkRealPersonLimit()) {
                    return
                }

                viewModel.sendMessage(targetId, targetNick, msg = message)
            }

            override fun onRecordStart() {
                Logger.i("onSelectVoice")
                if (checkRealPersonLimit()) {
                    return
                }
                // Voice mode is switched on only through the lambda passed to
                // checkAudioPermission.
                checkAudioPermission({
                    binding.imInput.setVoiceMode(true)
                })
            }

            // Stops a voice message that is playing from the list so it does not overlap the new
            // recording.
            override fun onRecordStop() {
                val player = mediaPlayer
                if (player?.isPlaying == true) {
                    stopPlayback(leftAnimation)
                }
            }

            // Stores the file path and the duration, truncated to Int, for startAudioUpload.
            // Upload starts only after the credentials LiveData emits and onCredentialReceived
            // runs.
            override fun sendAudioMessage(file: String, duration: Long) {
                voiceUrl = file
                requestType = duration.toInt()
                initProgressDialog()
                viewModel.observeCredentials()
            }
        })

        binding.imEmotionView.setOnEmotionSelectListener(object : EmotionSelectListener {
            override fun onGifSelected(emotion: String?) {
                if (checkRealPersonLimit()) {
                    return
                }

                viewModel.sendMessage(msg = emotion.toString())
            }

            // Emoji are inserted into the text field as parsed spans rather than sent, so no gate
            // check is needed here.
            override fun onEmojiSelected(emotion: String?) {
                binding.imInput.insertText(
                    EmotionParser.parse(requireContext().resources, emotion.toString(), 0),
                )
            }
        })
    }

    /**
     * Callers treat true as blocked and return early.
     */
    private fun checkRealPersonLimit(): Boolean {
        return realCertStatusManager.checkCertGate(
            requireContext(),
            childFragmentManager,
            RealLimitType.CHATROOM_CHAT,
        )
    }

    private fun setupMessageList() {
        binding.recyclerMessageList.adapter = adapter
        // Tapping any message hides both the panel and the keyboard and marks the input inactive.
        adapter.setOnItemClickListener { view, position ->
            onItemClicked(view, position)
        }
        adapter.setMessageListener(object : EmptyMessageListener() {
            override fun onImageDisplay(
                url: String,
                width: Int,
                height: Int,
                view: ImageView,
            ) {
                (activity as? ChatRoomActivity)?.also {
                    // Runs only when the host is a ChatRoomActivity. The tapped ImageView becomes
                    // the shared element of the transition, and the url and size travel as extras.
                    val intent = Intent(it, ImageDisplayActivity::class.java).apply {
                        putExtra("photo", url)
                        putExtra("width", width)
                        putExtra("height", height)
                    }
                    val options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(it, view, "transition_name")
                    it.startActivity(intent, options.toBundle())
                }
            }

            // Toggles voice playback. The icon's background must be an AnimationDrawable, or the
            // cast fails. Tapping row 3 plays it and sets playingPosition to 3; tapping row 3
            // again stops it and resets playingPosition to -1. Tapping row 5 while row 3 plays
            // stops row 3's animation, and playAudio resets the shared player to row 5's source.
            override fun loadIcon(url: String, icon: ImageView, position: Int) {
                Logger.i("url: $url, pos: $position")
                val newAnimation = icon.background as AnimationDrawable
                rightAnimation = newAnimation

                // Resets the previously playing row's animation to its first frame before starting
                // or stopping the new one.
                leftAnimation?.apply {
                    stop()
                    selectDrawable(0)
                }

                if (position == playingPosition) {
                    stopPlayback(newAnimation)

                    playingPosition = -1
                    leftAnimation = null
                } else {
                    playAudio(url, newAnimation)

                    playingPosition = position
                    leftAnimation = newAnimation
                }
            }

            override fun onRedPacketOpened(
                isOpen: Boolean,
                redPacketInfo: RedPacketInfo,
                extraUserInfo: ExtraUserInfo,
            ) {
                if (isOpen) {
                    GrabRedPacketResultActivity.start(requireContext(), redPacketInfo, true)
                } else {
                    // The sender is recorded only for unopened packets, so showRedPacketResult can
                    // match it when the grab succeeds.
                    val dialog = RedPacketDialogFragment.newInstance(redPacketInfo)
                    dialog.show(childFragmentManager, null)

                    // Each tap appends an entry, so duplicates are possible; the list is never
                    // cleared in this file.
                    redPacketSenderInfoList.add(extraUserInfo)
                }
            }

            override fun onUrlClick(url: String) {
                openVideoPlayer(url)
            }

            // The adapter's refresh request is answered by moving to the newest message, subject
            // to scrollOffset.
            override fun onRefresh() {
                scrollToLatest()
            }

            override fun onSenderClick(extraUserInfo: ExtraUserInfo) {
                // Tapping a sender's name starts an @mention of that user in the input.
                binding.imInput.startMention(extraUserInfo)
            }
        })
    }

    private fun onBackClick(view: View) {
        // Hides the keyboard before the activity finishes so it does not stay on screen during the
        // exit.
        KeyboardUtil.hideKeyboard(binding.root)
        activity?.finish()
    }

    private fun onItemClicked(view: View, position: Int) {
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.imKbPanel)
        deactivateInput()
    }

    private fun onRedPacketRankClick(view: View) {
        RedPacketRankActivity.start(requireContext())
    }

    private fun ensureSideEntriesManager() {
        // Builds the manager at most once and registers it as a lifecycle observer so it follows
        // the fragment's lifecycle.
        if (sideEntriesManager == null) {
            sideEntriesManager = ChatRoomSideEntriesManager(binding.sideEntriesContainer).also {
                lifecycle.addObserver(it)
            }
        }
    }

    private fun scrollToLatest() {
        Logger.i("invoke scrollToLatestMessage")

        // The newest message is at position 0 because every insert in this file goes to index 0.
        if (scrollOffset == 0) {
            binding.recyclerMessageList.scrollToPosition(0)
        }
    }

    /**
     * Keeps the datasource's cached models in step when the adapter drops an image row.
     */
    override fun onImageUiModelRemoved(imageUiModel: MessageUiModel.ImageMessage) {
        chatRoomInMemoryDatasource.removeImageUiModel(imageUiModel)
    }

    /**
     * Same as for images, for video rows.
     */
    override fun onVideoUiModelRemoved(videoUiModel: MessageUiModel.VideoMessage) {
        chatRoomInMemoryDatasource.removeVideoUiModel(videoUiModel)
    }

    private fun playAudio(
        path: String,
        drawable: AnimationDrawable,
    ) {
        // A single MediaPlayer is created once and reused for every voice message.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        mediaPlayer?.let { player ->
            try {
                // reset clears the previous source so that setDataSource can be called again on a
                // reused player.
                player.reset()
                player.setDataSource(path)
                player.setOnCompletionListener {
                    onPlaybackComplete(drawable, it)
                }
                player.setOnPreparedListener {
                    onMediaPrepared(drawable, it)
                }
                player.setOnInfoListener { mp, what, extra ->
                    onPlayerInfo(mp, what, extra)
                }
                // Preparation runs asynchronously; playback and the animation start only in
                // onMediaPrepared.
                player.prepareAsync()
            } catch (e: Exception) {
                // On a bad path or illegal state the error is only logged, and the animation never
                // starts.
                Logger.e(e.message)
            }
        }
    }

    private fun onMediaPrepared(
        drawable: AnimationDrawable,
        player: MediaPlayer,
    ) {
        player.start()
        drawable.start()
    }

    private fun onPlaybackComplete(
        drawable: AnimationDrawable,
        player: MediaPlayer,
    ) {
        // Only the animation is reset; the player stays allocated for the next playAudio call.
        stopAnimation(drawable)
    }

    private fun onPlayerInfo(
        player: MediaPlayer,
        what: Int,
        extra: Int,
    ): Boolean {
        Logger.i("$what, extra: $extra")
        // Returning false reports the info event as unhandled; it is only logged.
        return false
    }

    private fun stopPlayback(drawable: AnimationDrawable? = null) {
        // A null player means nothing was ever played, so only the animation is reset.
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            // Drops the completion listener and the drawable it captured; playAudio installs a
            // fresh one on the next play.
            setOnCompletionListener(null)
        }
        stopAnimation(drawable)
    }

    private fun stopAnimation(
        drawable: AnimationDrawable?,
    ) {
        drawable?.apply {
            // Frame 0 is shown after stopping so the icon returns to its idle look.
            stop()
            selectDrawable(0)
        }
    }

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * and is shared by all callbacks here.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ChatRoomViewModel::class.java]
    }

    private fun observeViewModel() {
        // Each observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // attached again when the view is recreated.
        viewModel.message.observe(viewLifecycleOwner) {
            onMessageReceived(it)
        }
        viewModel.credentials.observe(viewLifecycleOwner) {
            onCredentialReceived(it)
        }
        viewModel.mediaState.observe(viewLifecycleOwner) {
            onMediaStateChanged(it)
        }
        viewModel.tip.observe(viewLifecycleOwner) {
            onMemberLimited(it)
        }
        viewModel.forbidden.observe(viewLifecycleOwner) {
            onLimited(it)
        }
        userInMemoryDatasource.myInfo.observe(viewLifecycleOwner) {
            onMyInfoChanged(it)
        }
        viewModel.messages2.observe(viewLifecycleOwner) {
            onUserListChanged(it)
        }
        chatRoomInMemoryDatasource.uiModels.observe(viewLifecycleOwner) {
            onHistoryLoaded(it)
        }
        chatRoomInMemoryDatasource.newMessage.observe(viewLifecycleOwner) {
            onNewMessageAdded(it)
        }
        chatRoomInMemoryDatasource.redPacketUpdate.observe(viewLifecycleOwner) {
            updateRedPacket(it)
        }
        chatRoomInMemoryDatasource.availableMessageCountText.observe(viewLifecycleOwner) {
            setInputHint(it)
        }
        chatRoomInMemoryDatasource.chatRoomStatus.observe(viewLifecycleOwner) {
            onRoomIdReceived(it)
        }
        chatRoomInMemoryDatasource.showRedPacketTip.observe(viewLifecycleOwner) {
            onAtMessage(it)
        }
    }

    private fun onMessageReceived(message: Message) {
        // The newest message's sent time, at index 0, or 0 for an empty list, is passed to
        // createModel. A null model means the message is not shown, and nothing is cached or
        // scrolled.
        val lastSentTime =
            if (adapter.messages.isEmpty()) 0L else adapter.messages[0].sentTime
        val uiModel = createModel(message, lastSentTime)
        if (uiModel != null) {
            adapter.insertMessage(0, uiModel)
            chatRoomInMemoryDatasource.addUiModel(uiModel)
            scrollToLatest()
        }
    }

    private fun onCredentialReceived(credential: Credential) {
        // Requires the credential to carry a baseUrl; the !! throws otherwise. The value is used
        // later to build the audio URL.
        currentMediaUrl = credential.baseUrl!!
        // The progress dialog also acts as the CosUploader. Upload starts only if sendAudioMessage
        // created it through initProgressDialog.
        progressDialog?.apply {
            initService(credential)

            startAudioUpload(this)
        }
    }

    private fun onMediaStateChanged(currentMediaState: MediaState) {
        updateMediaState(adapter, currentMediaState)
    }

    private fun onMemberLimited(message: String) {
        // An empty string means no limit; otherwise the text is formatted into the pay-dialog
        // message.
        if (message.isNotEmpty()) {
            showPayDialog(
                requireContext(),
                childFragmentManager,
                getString(R.string.chat_room_member_limited_message, message),
            )
        }
    }

    private fun onLimited(isForbidden: Boolean) {
        if (isForbidden) {
            showCompleteProfileDialog(requireContext())
        }
    }

    private fun onMyInfoChanged(myInfo: MyInfo?) {
        Logger.i("observe my basic info: $myInfo")
        // Null info is ignored. Otherwise the whole list is redrawn because any row may show the
        // user's own details.
        myInfo?.let {
            viewModel.updateMyInfo(it)

            adapter.updateMyInfo(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onUserListChanged(userList: List<MessageUiModel>) {
        // Copies the list into a new ArrayList so the adapter never holds the LiveData's own list.
        adapter.appendMessages(ArrayList(userList))
        scrollToLatest()
    }

    private fun onHistoryLoaded(messages: List<MessageUiModel>?) {
        Logger.i("history size: ${messages?.size}")
        // Replaces the whole adapter content with the loaded history, and null is passed through
        // unchanged.
        adapter.replaceMessages(messages)
        scrollToLatest()
    }

    private fun onNewMessageAdded(message: MessageUiModel?) {
        message?.let {
            Logger.i("add new message")
            adapter.insertMessage(0, message)
            // Tells the datasource the pending new message has been taken, so it is not inserted a
            // second time.
            chatRoomInMemoryDatasource.completeAddNewMessage()

            val layoutManager = binding.recyclerMessageList.layoutManager
            // Scrolls only when the newest row is visible, so a user reading older messages is not
            // pulled away. The layout manager must be a LinearLayoutManager.
            if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                scrollToLatest()
            }
        }
    }

    private fun updateRedPacket(uiModel: MessageUiModel.RedPacketMessage?) {
        uiModel?.also {
            var index = -1
            // The loop does not stop at a match, so if several rows share the id, the last one is
            // replaced.
            adapter.messages.forEachIndexed { i, messageUiModel ->
                when (messageUiModel) {
                    is MessageUiModel.RedPacketMessage -> {
                        if (uiModel.id == messageUiModel.id) {
                            index = i
                        }
                    }
                    else -> {}
                }
            }
            Logger.i("update red packet index $index")
            if (index >= 0) {
                adapter.messages[index] = uiModel
                adapter.notifyItemChanged(index)
            }
            // The update is consumed even when no matching row exists, so it is not applied again
            // later.
            chatRoomInMemoryDatasource.clearRedPacketUpdate()
        }
    }

    private fun setInputHint(hint: String?) {
        binding.imInput.edit.hint = hint
    }

    private fun onRoomIdReceived(roomId: Int) {
        // A positive room id closes the screen and resets the status; 0 and negative values are
        // ignored.
        if (roomId > 0) {
            activity?.finish()
            chatRoomInMemoryDatasource.resetChatRoomStatus()
        }
    }

    private fun onAtMessage(atMessage: Boolean) {
        if (atMessage) {
            // Shows the @-mention entry in the side container and then clears the tip flag so it
            // is handled once.
            ensureSideEntriesManager()
            sideEntriesManager?.ensureAtView()
            chatRoomInMemoryDatasource.hideRedPacketTip()
        }
    }

    private fun onInputPanelSwitched(view: View?, switchToPanel: Boolean) {
        Logger.i("switchToPanel: $switchToPanel")
        // Checked before activateInput runs, so only the first switch after the input goes
        // inactive scrolls to the newest message.
        if (!inputActive) {
            scrollToLatest()
        }
        panelShowing = switchToPanel

        activateInput()
        // When the panel shows, focus leaves the text field and the toggle shows a keyboard icon;
        // when switching back, the field takes focus and the emoji icon returns.
        if (switchToPanel) {
            binding.imInput.edit.clearFocus()
            binding.imInput.emotionView.setImageResource(R.drawable.im_input_keyboard_light)
        } else {
            binding.imInput.edit.requestFocus()
            binding.imInput.emotionView.setImageResource(R.drawable.im_input_emoji_light)
        }
    }

    private fun onKeyboardStateChanged(isOpen: Boolean) {
        Logger.i("keyboard isOpen: $isOpen")
        if (!inputActive) {
            scrollToLatest()
        }
        keyboardOpen = isOpen
        if (isOpen) {
            activateInput()
        } else {
            // A keyboard that hides because the panel replaced it keeps the input active;
            // otherwise the input goes inactive.
            if (!panelShowing) {
                deactivateInput()
            }
        }
    }

    private fun initChatRoomEvent() {
        viewModel.reloadHistory()
    }

    private fun deactivateInput() {
        inputActive = false
    }

    private fun activateInput() {
        inputActive = true
    }

    private fun showRedPacketResult(info: RedPacketInfo) {
        // The side container is prepared even when no recorded sender matches.
        ensureSideEntriesManager()
        val senders = redPacketSenderInfoList.map { it.userId }
        // indexOf returns -1 when no sender with info.senderId was recorded, and then nothing is
        // added. With duplicates, the first recorded entry wins.
        val senderIndex = senders.indexOf(info.senderId)
        if (senderIndex < 0) {
            return
        }
        val sender = redPacketSenderInfoList[senderIndex]
        sideEntriesManager?.addRedPacket(info, sender)
    }

    private fun startAudioUpload(cosUploader: CosUploader) {
        // Uploads the recorded file at voiceUrl using pendingMedia.
        cosUploader.upload(voiceUrl, pendingMedia, callback = object : CosUploader.UploadCallback {
            override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
                // Combines the upload's access URL with the base URL saved from the credentials.
                val url = cosUploader.buildAudioUrl(accessUrl, currentMediaUrl)
                Logger.e("upload audio success: $accessUrl, fast url: $url")
                binding.imInput.discardVoiceRecording()
                // Sends a type 1 message whose duration is the value stored in sendAudioMessage.
                viewModel.sendMessage(
                    type = 1,
                    duration = requestType,
                    msg = url,
                )
            }

            override fun onProgress(progress: Int) {}

            override fun onError() {
                // Failure is only logged, and the recording is not discarded.
                Logger.e("upload audio failed.")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGrabSuccess(event: GrabSuccessEvent) {
        showRedPacketResult(event.redPacketInfo)
    }

    override fun sendMediaMessage(
        cosUploader: CosUploader?,
        srcPath: String,
        mediaType: WMMediaType,
        prefix: MessagePrefix,
        duration: Int,
        requestType: Int,
    ) {
        // Only the first progress callback adds the pending local message
        var sent = false
        // A null uploader means nothing is uploaded and no message is built.
        cosUploader?.upload(srcPath, WmResBucket(), mediaType, object : CosUploader.UploadCallback {
            override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
                // lifecycleScope runs on the main thread and is cancelled with the fragment, so
                // callbacks that arrive after destruction do not send.
                lifecycleScope.launch {
                    viewModel.sendMessage(
                        msg = accessUrl,
                        type = requestType,
                        duration = duration,
                        srcPath = srcPath,
                    )
                }
            }

            // The first progress callback shows a local message built from the source path while
            // the upload continues.
            override fun onProgress(progress: Int) {
                if (!sent) {
                    sent = true
                    lifecycleScope.launch {
                        viewModel.buildTextMessage(
                            message = srcPath,
                            prefix = prefix,
                            duration = duration,
                        )
                    }
                }
            }

            override fun onError() {
                lifecycleScope.launch {
                    // Shows a retry toast and passes the source path and request type to the view
                    // model's media state update.
                    ToastUtils.show("上传失败，请重试")
                    viewModel.updateMediaState(srcPath, requestType)
                }
            }
        })
    }

    /**
     * Filled by onRedPacketOpened and searched by showRedPacketResult.
     */
    private val redPacketSenderInfoList = ArrayList<ExtraUserInfo>()

    companion object {
        fun newInstance(): ChatRoomFragment {
            return ChatRoomFragment()
        }
    }

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAvailableMessageCount(event: UpdateAvailableMessageCountEvent) {
        // Stores the count carried by the event in the datasource.
        chatRoomInMemoryDatasource.setUnreadMessageCount(event.countValue)
    }
}

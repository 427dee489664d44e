/*
 * Shows a chat room's message list in a RecyclerView using two kinds of rows: a recommend row with
 * two user avatars, and a general message row for @-mention text, voice, images, videos, local GIF
 * emotions and red packets. The adapter reads `messages` from its MessageAdapter base and picks a
 * view type for each item. It passes each general row the shared listener, the current user's
 * MyInfo and whether the row sits at position 0. MessageViewHolder.bind decides whether the sender
 * is the peer or the current user, mirrors the layout to match, and fills the header. It then
 * fills only the content view that matches the model's subtype. The listener and MyInfo are read
 * at bind time, so they should be set before rows bind; a null MyInfo skips filling the
 * own-message header.
 */
package app.injection

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.call.CallManager
import app.chat.message.EmptyMessageListener
import app.chat.message.MessageAdapter
import app.chat.message.MessageUiModel
import app.chat.message.isUidEmpty
import app.chat.message.loadLocalImage
import app.common.DateFormatter
import app.credits.OnItemClickListener
import emotion.EmotionParser
import app.im.ImIdentityHelper
import app.image2.ImageUtils
import app.util.AvatarUrlHelper
import app.util.DimenUtils
import app.util.Logger
import app.util.ScreenUtils
import app.util.createProgressDrawable
import app.util.hasMembership
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.data.MyInfo
import com.welvidor.ivp.core.widget.UserInfoChipGroup
import com.welvidor.rongim.R
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.message.showChatRoomBubble
import com.welvidor.rongim.message.showRedPacketBubbleBySystem
import com.welvidor.rongim.message.showRedPacketBubbleByUser
import com.welvidor.rongim.redpacket.RedPacketInfo
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Built with no arguments for injection; its only state is the three nullable fields set after
 * construction, plus the message list held by the base class.
 */
class ChatRoomAdapter @Inject constructor() : MessageAdapter() {

    /**
     * Passed into every MessageViewHolder.bind; while null, voice, image, video, red packet,
     * long-press and refresh callbacks do nothing, but profile opens still go directly through
     * CallManager.
     */
    private var listener: EmptyMessageListener? = null

    /**
     * Receives the row's itemView and position for a tap on any row, whatever its type.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Used only for rows sent by the current user (avatar, nickname, gift icon, membership
     * border); updateMyInfo stores it without rebinding rows already on screen.
     */
    private var myInfo: MyInfo? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.i("position: $position, model: ${messages[position]}")
        when (holder) {
            is RecommendViewHolder -> {
                // The cast holds because getItemViewType maps every RecommendMessage to
                // VIEW_TYPE_RECOMMEND, so a RecommendViewHolder is only bound to such a model.
                holder.bind(model = messages[position] as MessageUiModel.RecommendMessage)
            }

            is MessageViewHolder -> {
                // refreshOnFirstItem is true only at position 0; the image branch uses it to call
                // listener.onRefresh once that row's image has loaded.
                holder.bind(
                    model = messages[position],
                    listener = listener,
                    myInfo = myInfo,
                    refreshOnFirstItem = position == 0,
                )
            }
        }
        // The click listener is replaced on every bind, so a recycled view reports the position it
        // was most recently bound at.
        holder.itemView.setOnClickListener { view ->
            itemClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_RECOMMEND, including VIEW_TYPE_MESSAGE, gets the
        // general message holder.
        return when (viewType) {
            VIEW_TYPE_RECOMMEND -> RecommendViewHolder.create(parent)
            else -> MessageViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // Example: a list [image, recommend, voice] gives types [0, 1, 0]; every non-recommend
        // subtype shares type 0 and one layout.
        return when (messages[position]) {
            is MessageUiModel.RecommendMessage -> VIEW_TYPE_RECOMMEND
            else -> VIEW_TYPE_MESSAGE
        }
    }

    fun setMessageListener(listener: EmptyMessageListener) {
        this.listener = listener
    }

    fun updateMyInfo(myInfo: MyInfo) {
        this.myInfo = myInfo
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Holds every content view of one inflated row; bind makes at most one content view visible,
     * chosen by the model's subtype, and resets the rest because rows are recycled.
     */
    private class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeView = itemView.findViewById<TextView>(R.id.message_time)
        private val contentRoot = itemView.findViewById<ConstraintLayout>(R.id.content_root)
        private val avatar = itemView.findViewById<ImageView>(R.id.message_avatar)
        private val wxGiftIcon = itemView.findViewById<ImageView>(R.id.wx_gift_icon)
        private val avatarBorder = itemView.findViewById<ImageView>(R.id.message_avatar_border)
        private val nicknameView = itemView.findViewById<TextView>(R.id.message_nickname)
        private val sexAgeGroup = itemView.findViewById<UserInfoChipGroup>(R.id.message_sex_age)
        private val contentView = itemView.findViewById<TextView>(R.id.message_content)
        private val voiceLayout = itemView.findViewById<LinearLayout>(R.id.voice_container)
        private val voiceIcon = itemView.findViewById<ImageView>(R.id.voice_icon)
        private val voiceDuration = itemView.findViewById<TextView>(R.id.voice_duration)
        private val gifEmotion = itemView.findViewById<ImageView>(R.id.gif_emotion)
        private val imageView = itemView.findViewById<ImageView>(R.id.image)
        private val videoLayout = itemView.findViewById<FrameLayout>(R.id.video_container)
        private val videoCover = itemView.findViewById<ImageView>(R.id.video_cover)
        private val videoPlay = itemView.findViewById<ImageView>(R.id.video_play)
        private val redPacketLayout = itemView.findViewById<ConstraintLayout>(R.id.red_packet_layout)
        private val redPacketIcon = itemView.findViewById<ImageView>(R.id.red_packet_icon)
        private val dashedLine = itemView.findViewById<ImageView>(R.id.dashed_line)
        private val wishesView = itemView.findViewById<TextView>(R.id.wishes)
        private val userAvatarList = itemView.findViewById<RecyclerView>(R.id.user_avatar_list)
        private val userNumView = itemView.findViewById<TextView>(R.id.user_num)
        /**
         * The Glide target of this holder's pending image load, kept so the next bind can cancel
         * it before the row shows a different message.
         */
        private var imageTarget: CustomTarget<Drawable>? = null

        /**
         * Steps run in order: cancel the old load, reset visibility, fill the header, style the
         * bubble, fill the subtype content, then hide a blank time. Anything not reset here
         * carries over from the message this view showed before.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            model: MessageUiModel,
            listener: EmptyMessageListener?,
            myInfo: MyInfo?,
            refreshOnFirstItem: Boolean,
        ) {
            // Cancelling the old request stops a late onResourceReady from writing a previous
            // message's image into this reused row.
            imageTarget?.let { Glide.with(imageView.context).clear(it) }
            imageTarget = null
            // Each flag is recomputed on every bind; a model of any other subtype leaves all six
            // content views hidden.
            contentView.isVisible = model is MessageUiModel.AtMessage2
            voiceLayout.isVisible = model is MessageUiModel.VoiceMessage
            imageView.isVisible = model is MessageUiModel.ImageMessage
            videoLayout.isVisible = model is MessageUiModel.VideoMessage
            redPacketLayout.isVisible = model is MessageUiModel.RedPacketMessage
            gifEmotion.isVisible = model is MessageUiModel.LocalGifMessage

            timeView.text = model.timeText

            // Membership comes from different sources: peers use senderInfo.member == 1 and own
            // messages use MyInfo.memberType. A peer message without senderInfo stays false.
            var hasMembership = false
            val isPeer = isPeerMessage(model)
            if (isPeer) {
                model.senderInfo?.let {
                    hasMembership = it.member == 1
                }
            } else {
                hasMembership = myInfo?.memberType.hasMembership()
            }

            if (isPeer) {
                contentRoot.layoutDirection = View.LAYOUT_DIRECTION_LTR // 对方的消息靠左显示
                // The header is cleared before it is filled from senderInfo, so a peer message
                // without senderInfo shows an empty avatar and nickname rather than the previous
                // row's.
                avatar.setImageDrawable(null)
                avatar.setOnClickListener(null)
                avatar.setOnLongClickListener(null)
                nicknameView.text = ""
                wxGiftIcon.isVisible = false
                model.senderInfo?.let {
                    bindAvatar(avatar, it, listener)
                    wxGiftIcon.isVisible = it.weiXinUser == 1
                    nicknameView.text = it.nickname
                    sexAgeGroup.bind(
                        gender = it.gender ?: "",
                        age = it.age,
                        city = "",
                        isHidden = it.geoState == 1,
                    )
                }
            } else {
                contentRoot.layoutDirection = View.LAYOUT_DIRECTION_RTL // 自己的消息靠右显示
                myInfo?.let {
                    // Own avatar loads without a fallback drawable, and its click handlers are
                    // cleared below, so tapping your own avatar does nothing.
                    ImageUtils.loadImageIfContextPresent(avatar.context, avatar, myInfo.avatar)
                    wxGiftIcon.isVisible = it.hasWxGift
                    nicknameView.text = it.nickname
                    sexAgeGroup.bind(
                        gender = it.gender,
                        age = it.age,
                        city = "",
                    )
                }
                avatar.setOnClickListener(null)
                avatar.setOnLongClickListener(null)
            }

            // The avatar border and the bubble style below both follow the membership flag
            // computed above.
            avatarBorder.isVisible = hasMembership

            showChatRoomBubble(contentView, isPeer, hasMembership)

            when (model) {
                is MessageUiModel.AtMessage2 -> {
                    // EmotionParser.parse returns a Spannable, and the mention span is added to it
                    // in place inside apply.
                    val spannable = EmotionParser.parse(contentView.context.resources, model.message).apply {
                        if (model.atId.isNotEmpty()) {
                            // Example: atNickname "Ann" searches for "@Ann " with a trailing
                            // space. Only its first occurrence gets the span, and if the text
                            // lacks that exact sequence no span is set, though the movement method
                            // below still changes.
                            val nickname = "@${model.atNickname} "
                            val nicknameStart = indexOf(nickname)
                            if (nicknameStart != -1) {
                                val nicknameEnd = nicknameStart + nickname.length
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // atId may carry an alias prefix; after stripping, it
                                            // must be a decimal Int, or toInt throws when the
                                            // mention is tapped.
                                            CallManager.openProfile(
                                                ImIdentityHelper.stripAliasPrefix(model.atId).toInt(),
                                                ImIdentityHelper.isAliasId(model.atId),
                                            )
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            // Gives the mention a fixed color with no underline,
                                            // replacing the default link style.
                                            ds.color = Color.parseColor("#6236FF")
                                            ds.isUnderlineText = false
                                        }
                                    },
                                    nicknameStart,
                                    nicknameEnd,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }
                            // LinkMovementMethod is what routes touches to the ClickableSpan;
                            // without it the mention would not react to taps.
                            contentView.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            // Reset so a recycled view does not keep link handling for a message
                            // with no mention.
                            contentView.movementMethod = null
                        }
                    }
                    contentView.text = spannable
                }

                is MessageUiModel.LocalGifMessage -> {
                    // resId names a bundled resource, loaded through ImageUtils in ARGB form.
                    ImageUtils.loadResourceImageArgb(gifEmotion.context, gifEmotion, model.resId)
                }

                is MessageUiModel.VoiceMessage -> {
                    if (isPeer) {
                        voiceLayout.setBackgroundResource(R.drawable.im_voice_message_bg_peer)
                        voiceIcon.setBackgroundResource(R.drawable.im_sound_peer)
                    } else {
                        voiceLayout.setBackgroundResource(R.drawable.im_voice_message_bg_mine)
                        voiceIcon.setBackgroundResource(R.drawable.im_sound_mine)
                    }

                    val durationText = formatDuration(model.duration)
                    val voiceUrl = model.url
                    voiceDuration.text = durationText
                    // layoutPosition is read at tap time, so the listener gets the row's current
                    // position rather than the one at bind time.
                    voiceLayout.setOnClickListener {
                        listener?.loadIcon(url = voiceUrl, imageView = voiceIcon, position = layoutPosition)
                    }
                }

                is MessageUiModel.ImageMessage -> {
                    // Drops the previous drawable so a recycled row doesn't show another message's
                    // image while the placeholder loads.
                    imageView.setImageDrawable(null)
                    // With a thumbnail, the row shows the thumbnail while the full image goes into
                    // Glide's cache at screen size. The tap handler below passes model.url, so
                    // opening the full image can then be served from that cache.
                    val imageUrl = if (model.thumbnailUrl.isNullOrEmpty()) {
                        model.url
                    } else {
                        // Warm up the full-size image while the thumbnail is shown
                        val displayMetrics = imageView.resources.displayMetrics
                        Glide.with(imageView.context)
                            .load(model.url)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            .fitCenter()
                            .preload()
                        model.thumbnailUrl
                    }

                    // Loads into a CustomTarget instead of straight into imageView so the result
                    // can be redirected; the target is stored so the next bind can cancel it.
                    imageTarget = Glide
                        .with(imageView.context)
                        .load(imageUrl)
                        .placeholder(
                            imageView.context.createProgressDrawable()
                                .apply { start() }
                        )
                        .into(
                            object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    // For own messages whose model isUidEmpty, the Glide drawable
                                    // is discarded and loadLocalImage loads imageUrl again with a
                                    // 120dp side; all other messages show the loaded drawable
                                    // directly.
                                    if (model.isUidEmpty() && isPeer.not()) {
                                        imageView.loadLocalImage(
                                            url = imageUrl,
                                            side = DimenUtils.toPx(120),
                                        )
                                    } else {
                                        imageView.setImageDrawable(resource)
                                    }
                                    // Only the row at position 0 triggers onRefresh, and it is
                                    // posted to the view's queue so it runs after this Glide
                                    // callback returns.
                                    if (refreshOnFirstItem) {
                                        imageView.post { listener?.onRefresh() }
                                    }
                                }

                                // No-op: the view keeps its last drawable when the request is
                                // cleared; the next bind nulls it for image messages or hides
                                // imageView otherwise.
                                override fun onLoadCleared(resource: Drawable?) = Unit
                            }
                        )

                    // The tap always passes the full-size url, never the thumbnail.
                    imageView.setOnClickListener {
                        listener?.onImageDisplay(
                            url = model.url,
                            imageView = imageView,
                        )
                    }
                }

                is MessageUiModel.VideoMessage -> {
                    // An empty cover falls back to the video url for the preview, but the click
                    // always sends videoUrl.
                    val url = model.cover.ifEmpty { model.videoUrl }
                    ImageUtils.loadImageQuietly(videoCover.context, videoCover, url)
                    videoLayout.setOnClickListener {
                        listener?.onUrlClick(url = model.videoUrl)
                    }
                }

                is MessageUiModel.RedPacketMessage -> {
                    /**
                     * 根据是否是对方发的调整间距,图标离边框距离,头像离图标距离,红包个数离另一边边框的距离
                     * 对方:12/8/8, 自己:6/4/12
                     */
                    val redPacketIconLayoutParams = redPacketIcon.layoutParams as ConstraintLayout.LayoutParams
                    // These params are changed in place and then assigned back below; the
                    // assignment makes each view lay out again with the side-specific margins.
                    val userAvatarListLayoutParams = userAvatarList.layoutParams as ConstraintLayout.LayoutParams
                    val userNumViewLayoutParams = userNumView.layoutParams as ConstraintLayout.LayoutParams
                    if (isPeer) {
                        redPacketIconLayoutParams.leftMargin = ScreenUtils.dpToPx(redPacketIcon.context, 12F)
                        userAvatarListLayoutParams.leftMargin = ScreenUtils.dpToPx(redPacketIcon.context, 8F)
                        userNumViewLayoutParams.rightMargin = ScreenUtils.dpToPx(redPacketIcon.context, 8F)
                    } else {
                        // 自己
                        redPacketIconLayoutParams.leftMargin = ScreenUtils.dpToPx(redPacketIcon.context, 6F)
                        userAvatarListLayoutParams.leftMargin = ScreenUtils.dpToPx(redPacketIcon.context, 4F)
                        userNumViewLayoutParams.rightMargin = ScreenUtils.dpToPx(redPacketIcon.context, 12F)
                    }
                    redPacketIcon.layoutParams = redPacketIconLayoutParams
                    userAvatarList.layoutParams = userAvatarListLayoutParams
                    userNumView.layoutParams = userNumViewLayoutParams

                    wishesView.text = model.wishes
                    // type 2 selects the system icon, dashed line and bubble; any other value uses
                    // the user set.
                    if (model.type == 2) {
                        redPacketIcon.setImageResource(R.drawable.red_packet_msg_icon_system)
                        dashedLine.setImageResource(R.drawable.red_packet_dash_line_system)
                        redPacketLayout.showRedPacketBubbleBySystem(isPeer)
                    } else {
                        redPacketIcon.setImageResource(R.drawable.red_packet_msg_icon_user)
                        dashedLine.setImageResource(R.drawable.red_packet_dash_line_user)
                        redPacketLayout.showRedPacketBubbleByUser(isPeer)
                    }

                    val grabbedList = model.grabbedList
                    if (grabbedList.isNotEmpty()) {
                        val urls = grabbedList.map { it.avatar }
                        // At most five avatars are shown: 8 grabbers give 5, 3 give 3; the count
                        // text below still uses the full list size.
                        userAvatarList.adapter = RedPacketAvatarAdapter(urls.subList(0, if (urls.size <= 5) urls.size else 5))
                    } else {
                        // A new empty adapter replaces the previous row's avatars.
                        userAvatarList.adapter = RedPacketAvatarAdapter()
                    }
                    // Example: 8 grabbers show "8人".
                    userNumView.text = "${grabbedList.size}人"

                    redPacketLayout.setOnClickListener {
                        val info = model.senderInfo
                        // Without senderInfo the click does nothing, since RedPacketInfo is built
                        // from it.
                        if (info != null) {
                            val uidList = grabbedList.map { it.userId }
                            // opened is true if the current user's IM id is among the grabbers or
                            // the grabbed count equals num; example: num 5 with 5 grabbers gives
                            // true even when the current user is not among them.
                            val grabbed =
                                uidList.contains(ImIdentityHelper.getCurrentUserImId()) || model.num == grabbedList.size

                            listener?.onRedPacketOpened(
                                opened = grabbed,
                                redPacketInfo = RedPacketInfo(
                                    userId = info.userId,
                                    avatar = info.avatar.orEmpty(),
                                    nickname = info.nickname.orEmpty(),
                                    online = info.userType == 2,
                                    redPacketId = model.id,
                                    wishes = model.wishes,
                                ),
                                senderInfo = info,
                            )
                        }
                    }
                }

                else -> Unit
            }

            // Runs last so it sees timeText; text that is empty or only whitespace hides the time
            // view.
            timeView.isVisible = timeView.text.trim().isNotEmpty()
        }

        /**
         * Loads the resolved avatar URL with a default drawable as fallback. A tap opens the
         * sender's profile, and a long press forwards the sender to the listener and returns true
         * to consume the press.
         */
        private fun bindAvatar(
            view: ImageView,
            senderInfo: ExtraUserInfo,
            listener: EmptyMessageListener?,
        ) {
            val avatarUrl = senderInfo.avatar
            ImageUtils.loadImageWithFallback(
                view.context,
                view,
                AvatarUrlHelper.resolveUrl(avatarUrl),
                R.drawable.ivp_common_default_avatar_80,
            )
            view.setOnClickListener {
                // userType 2 is treated as an alias: it logs an analytics event and is passed to
                // openProfile as the alias flag.
                val isAlias = senderInfo.userType == 2
                if (isAlias) {
                    MobclickAgent.onEvent(view.context, "voice_alias_info_clicked")
                }
                // Same id rule as mentions: after stripping the alias prefix, userId must parse as
                // an Int.
                CallManager.openProfile(ImIdentityHelper.stripAliasPrefix(senderInfo.userId).toInt(), isAlias)
            }
            view.setOnLongClickListener {
                listener?.onSenderClick(senderInfo)
                true
            }
        }

        /**
         * Example: 0 gives "" (an empty duration label), 12 gives 12".
         */
        private fun formatDuration(duration: Int): String {
            return if (duration == 0) "" else "$duration\""
        }

        /**
         * A system-user sender whose senderInfo.userId equals the current user's IM id counts as
         * the user's own message. Every other message is a peer message exactly when
         * isNotSelfSender returns true.
         */
        private fun isPeerMessage(model: MessageUiModel): Boolean {
            val senderId = model.senderId
            ImIdentityHelper.isNotSelfSender(senderId)
            if (ImIdentityHelper.isSystemUser(senderId) &&
                model.senderInfo?.userId == ImIdentityHelper.getCurrentUserImId()
            ) {
                return false
            }
            return ImIdentityHelper.isNotSelfSender(senderId)
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the view itself; the parent is
             * still passed so the layout's params are applied.
             */
            fun create(parent: ViewGroup): MessageViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_room_message_normal, parent, false)
                return MessageViewHolder(view)
            }
        }
    }

    /**
     * Row pairing two users: a relative time and two avatars, each opening that user's profile
     * when tapped.
     */
    private class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeView = itemView.findViewById<TextView>(R.id.message_time)
        private val leftAvatar = itemView.findViewById<ImageView>(R.id.left_avatar)
        private val rightAvatar = itemView.findViewById<ImageView>(R.id.right_avatar)

        fun bind(model: MessageUiModel.RecommendMessage) {
            // Formats sentTime as relative time here, while general rows show the model's
            // timeText.
            timeView.text = DateFormatter.formatRelativeTime(timeView.resources, model.sentTime)

            ImageUtils.loadImageWithFallback(
                leftAvatar.context,
                leftAvatar,
                model.leftUser.avatar,
                R.drawable.ivp_common_default_avatar_80,
            )

            leftAvatar.setOnClickListener {
                // The id must parse as an Int after its alias prefix is stripped; the alias flag
                // comes from the model rather than from userType.
                CallManager.openProfile(ImIdentityHelper.stripAliasPrefix(model.leftUser.userId).toInt(), model.leftUser.isAlias)
            }

            ImageUtils.loadImageWithFallback(
                rightAvatar.context,
                rightAvatar,
                model.rightUser.avatar,
                R.drawable.ivp_common_default_avatar_80,
            )

            rightAvatar.setOnClickListener {
                CallManager.openProfile(ImIdentityHelper.stripAliasPrefix(model.rightUser.userId).toInt(), model.rightUser.isAlias)
            }
        }

        companion object {
            /**
             * Inflated without attaching to the parent, since RecyclerView adds the view itself.
             */
            fun create(parent: ViewGroup): RecommendViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_room_message_recommend, parent, false)
                return RecommendViewHolder(itemView)
            }
        }
    }

    companion object {

        /**
         * The values only need to differ; 0 covers every non-recommend model.
         */
        private const val VIEW_TYPE_MESSAGE = 0
        private const val VIEW_TYPE_RECOMMEND = 1
    }
}

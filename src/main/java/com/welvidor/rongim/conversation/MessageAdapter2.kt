/*
 * Renders a one-to-one conversation as a RecyclerView. The inherited messages list fills the rows,
 * and one extra row after them holds the peer's user card at index messages.size. getItemViewType
 * sends each position to one of three holders: MessageViewHolder for ordinary messages,
 * FreeVideoCallViewHolder for template-2004 system messages, and UserCardViewHolder for the
 * trailing card. onBindViewHolder gives each holder the adapter's shared state: cpLevel, listener,
 * authMode and two preference values read at construction. MessageViewHolder.bind first sets the
 * type-specific containers of both halves from the model's type, then fills only the branch for
 * that type and sender. Taps leave through MessageListener, CallManager, EventBus or ARouter.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.chat.message.FreeVideoCallViewHolder
import app.chat.message.MessageAdapter
import app.chat.message.MessageListener
import app.chat.message.MessageUiModel
import app.chat.message.MessageUiModel.AtMessage2
import app.chat.message.MessageUiModel.CallMessage
import app.chat.message.MessageUiModel.GifMessage
import app.chat.message.MessageUiModel.GiftMessage
import app.chat.message.MessageUiModel.ImageMessage
import app.chat.message.MessageUiModel.LocalGifMessage
import app.chat.message.MessageUiModel.SystemMessage
import app.chat.message.MessageUiModel.RoomMessage
import app.chat.message.MessageUiModel.StateMessage
import app.chat.message.MessageUiModel.VideoMessage
import app.chat.message.MessageUiModel.VoiceMessage
import app.chat.message.MessageUiModel.WebMessage
import app.chat.message.UserCardPhotoAdapter
import app.chat.message.isUidEmpty
import app.chat.message.loadLocalImage

import app.util.AvatarUrlHelper
import app.util.PreferenceStore
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import app.util.createProgressDrawable
import app.util.dpToPx
import app.util.formatAge
import app.util.logd
import app.util.loge
import app.util.logi
import util.noFastClick

import com.bumptech.glide.Glide
import com.welvidor.ivp.core.data.RemoteIMUser
import com.welvidor.ivp.core.data.UserCard
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.natives.ivp.common.bean.event.DirectCallEvent
import com.welvidor.natives.ivp.common.bean.event.InviteCallEvent
import android.content.Intent
import app.util.Logger
import com.welvidor.rongim.R
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.RichMessageGenerator
import com.welvidor.rongim.message.giftEarning
import com.welvidor.rongim.message.giftStatus
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvidor.rongim.message.showAvatarBorder
import com.welvidor.rongim.message.showMessageBubble
import com.opensource.svgaplayer.SVGAImageView
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus

import app.request.getGiftIcon

import kotlin.math.min

import app.dialog.CustomAlertDialog

import emotion.EmotionParser

import com.alibaba.android.arouter.launcher.ARouter

import app.im.ImIdentityHelper
import app.im.UserSessionStore

import sq.CallManager

import com.bumptech.glide.request.target.CustomTarget

import app.chat.ui.ChatLimitToast

import com.bumptech.glide.request.transition.Transition

import app.image2.ImageUtils

/**
 * 私密消息回话列表 Adapter.
 */
class MessageAdapter2(
    val targetId: String,
    private val authMode: Boolean
) : MessageAdapter() {

    /**
     * Card shown in the trailing row. It is set only through updateUserCard, and null makes
     * UserCardViewHolder.bind hide that row's content.
     */
    private var currentUserCard: UserCard? = null
    /**
     * Level passed to every message bind, bubble and avatar border, and used in showCallDialog to
     * gate calls. It is public and writable, but updateCpLevel is the path that also rebinds rows.
     * At 6 or more, onViewAttachedToWindow restarts an already loaded border instead of redrawing
     * it.
     */
    var cpLevel = 0
    /**
     * Null until setMessageListener is called. Every holder calls it with ?., so taps and load
     * callbacks before then do nothing.
     */
    private var listener: MessageListener? = null
    /**
     * Read once when the adapter is built, so a later change in PreferenceStore is not seen here.
     * A GiftMessage whose giftId equals this counts as received and uses the fixed earning derived
     * from wxGiftPrice.
     */
    private val wxGiftId = PreferenceStore.getInstance().getInt("wx_gift_id")
    /**
     * Base for that fixed earning. The bind computes (wxGiftPrice * 0.72).toInt(), so a price of
     * 10 gives 7.2, truncated to 7.
     */
    private val wxGiftPrice = PreferenceStore.getInstance().getInt("wx_gift_price")

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder. Any other
     * value makes onCreateViewHolder throw UnsupportedOperationException.
     */
    companion object {
        const val VIEW_TYPE_MESSAGE = 0
        const val VIEW_TYPE_CARD = 1
        const val VIEW_TYPE_SYSTEM = 2
    }

    /**
     * An empty message list still yields 1, so the card row shows on its own.
     */
    override fun getItemCount(): Int {
        // Display User Card layout, so messaging count +1.
        return messages.size + 1
    }

    /**
     * The last position is always the card. With 3 messages, positions 0 to 2 are messages and 3
     * is the card. Among messages, only isGiftMessage items get VIEW_TYPE_SYSTEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == messages.size) {
            VIEW_TYPE_CARD
        } else {
            val item = this.messages[position]
            if (isGiftMessage(item)) {
                VIEW_TYPE_SYSTEM
            } else {
                VIEW_TYPE_MESSAGE
            }
        }
    }

    /**
     * Stores the card, then rebinds only the last row and passes the card as the change payload.
     * The two-argument onBindViewHolder below reads currentUserCard, not the payload, so the
     * stored value must be set first.
     */
    fun updateUserCard(card: UserCard?) {
        currentUserCard = card
        notifyItemChanged(messages.size, card)
    }

    /**
     * cpLevel affects bubbles, avatar borders and call gating in every row, so the whole list is
     * rebound rather than one item.
     */
    fun updateCpLevel(level: Int) {
        cpLevel = level
        notifyDataSetChanged()
    }

    /**
     * The listener is handed to holders at bind time. Rows bound before this call keep the
     * earlier, possibly null, listener until they are rebound.
     */
    fun setMessageListener(listener: MessageListener) {
        this.listener = listener
    }

    // 模板 2004 的系统消息使用单独的布局
    fun isGiftMessage(item: MessageUiModel): Boolean {
        // Other SystemMessage templates still go through MessageViewHolder and its system
        // text view.
        return item is SystemMessage && item.templateId == 2004
    }

    /**
     * Each of the three type codes maps to exactly one holder class. Each holder inflates its own
     * layout through its create function.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE -> {
                MessageViewHolder.create(viewGroup)
            }
            VIEW_TYPE_CARD -> {
                UserCardViewHolder.create(viewGroup)
            }
            VIEW_TYPE_SYSTEM -> {
                FreeVideoCallViewHolder.create(viewGroup)
            }
            else -> throw UnsupportedOperationException("Unknown viewType")
        }
    }

    /**
     * Dispatches by holder class, not by position. The size check keeps MessageViewHolder from
     * indexing at or past messages.size; such a row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            if (this.messages.size > position) {
                holder.bind(
                    model = this.messages[position],
                    cpLevel = cpLevel,
                    listener = listener,
                    authMode = authMode,
                    wxGiftId = wxGiftId,
                    wxGiftPrice = wxGiftPrice
                )
            }
        } else if (holder is UserCardViewHolder) {
            // The card row gets the adapter's targetId, not the card's own id, so tapping it calls
            // the conversation's peer.
            holder.bind(currentUserCard, targetId, listener)
        } else if (holder is FreeVideoCallViewHolder) {
            // This cast holds because VIEW_TYPE_SYSTEM is only produced for a SystemMessage
            // with template 2004.
            holder.bind(this.messages[position] as SystemMessage, listener)
        }
    }

    /**
     * Whenever a message row comes back on screen, its avatar border is refreshed for the sender
     * side of that row's model. A border that already has a drawable at cpLevel 6 or more is only
     * restarted. Otherwise showAvatarBorder redraws it with the current level and the matching
     * identity flag.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MessageViewHolder) {
            // layoutPosition may be the card index, or past the list after items are removed. The
            // check returns early in those cases instead of indexing out of range.
            val position = holder.layoutPosition
            if (position >= this.messages.size) {
                return
            }
            val model = this.messages[position]
            // isPeer picks which of the two public border views belongs to the visible half of the
            // row.
            val isPeer = ImIdentityHelper.isPeer(model.senderId)
            val avatarIV = if (isPeer) holder.peerAvatarBorder else holder.mineAvatarBorder
            if (avatarIV.drawable != null && cpLevel >= 6) {
                avatarIV.startAnimation()
            } else {
                if (isPeer) {
                    // The peer border uses the flag for the adapter's targetId; the own border
                    // uses the self flag.
                    showAvatarBorder(avatarIV, cpLevel, ImIdentityHelper.getIdentityFlag(targetId))
                } else {
                    showAvatarBorder(avatarIV, cpLevel, ImIdentityHelper.getSelfIdentityFlag())
                }
            }
        }
    }

    /**
     * Holds every view of item_message_list. One layout carries a peer half, a mine half and a
     * system text line. bind toggles which parts show, so one holder type can display every
     * non-2004 message.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeView: TextView = itemView.findViewById(R.id.message_time)
        /**
         * This is a carbon TextView because bindSystemMessage sets a tint and tint mode on it.
         */
        private val systemMessageView: carbon.widget.TextView = itemView.findViewById(R.id.system_message)

        // 接收
        private val peerContainer: ConstraintLayout = itemView.findViewById(R.id.peer_container)
        private val peerAvatar: ImageView = itemView.findViewById(R.id.peer_message_avatar)
        /**
         * Public so the adapter's onViewAttachedToWindow can restart or redraw the peer border.
         */
        val peerAvatarBorder: SVGAImageView = itemView.findViewById(R.id.peer_message_avatar_border)
        private val peerWxGiftIcon: ImageView = itemView.findViewById(R.id.peer_wx_gift_icon)
        private val peerMessageContainer: FrameLayout = itemView.findViewById(R.id.peer_message_container)
        private val peerGiftContainer: ConstraintLayout = itemView.findViewById(R.id.peer_gift_layout)
        private val peerGiftTitle: TextView = itemView.findViewById(R.id.peer_gift_title)
        private val peerGiftName: TextView = itemView.findViewById(R.id.peer_gift_name)
        private val peerTextContent: TextView = itemView.findViewById(R.id.peer_message_content)
        private val peerImage: ImageView = itemView.findViewById(R.id.peer_image)
        private val peerGiftIcon: ImageView = itemView.findViewById(R.id.peer_gift_icon)
        private val peerGiftStatus: TextView = itemView.findViewById(R.id.peer_gift_status)
        private val peerTextEarning: TextView = itemView.findViewById(R.id.peer_text_earning)
        private val peerGiftEarning: TextView = itemView.findViewById(R.id.peer_gift_earning)
        private val peerVipEmotion: ImageView = itemView.findViewById(R.id.peer_vip_emotion)
        private val peerVideoContainer: FrameLayout = itemView.findViewById(R.id.peer_video_container)
        private val peerVideoCover: ImageView = itemView.findViewById(R.id.peer_video_cover)

        // Voice
        private val peerVoiceContainer: LinearLayout = itemView.findViewById(R.id.peer_voice_container)
        private val peerVoiceIcon: ImageView = itemView.findViewById(R.id.peer_voice_icon)
        private val peerVoiceDuration: TextView = itemView.findViewById(R.id.peer_voice_duration)
        private val peerVoiceEarning: TextView = itemView.findViewById(R.id.peer_voice_earning)

        // State
        private val peerStateContainer: ConstraintLayout = itemView.findViewById(R.id.peer_state_container)
        private val peerStateMessage: TextView = itemView.findViewById(R.id.peer_state_msg)
        private val peerStateText: TextView = itemView.findViewById(R.id.peer_state_text)
        private val peerStateImage: ImageView = itemView.findViewById(R.id.peer_state_image)
        private val peerStateVoice: FrameLayout = itemView.findViewById(R.id.peer_state_voice)
        private val peerStateVideoPlayIcon: ImageView = itemView.findViewById(R.id.peer_state_play)

        // 发送
        private val mineContainer: ConstraintLayout = itemView.findViewById(R.id.mine_container)
        private val mineAvatar: ImageView = itemView.findViewById(R.id.mine_message_avatar)
        /**
         * Public for the same reason as peerAvatarBorder, on the sender side.
         */
        val mineAvatarBorder: SVGAImageView = itemView.findViewById(R.id.mine_message_avatar_border)
        private val mineWxGiftIcon: ImageView = itemView.findViewById(R.id.mine_wx_gift_icon)
        private val mineMessageContainer: FrameLayout = itemView.findViewById(R.id.mine_message_container)
        private val mineTextContent: TextView = itemView.findViewById(R.id.mine_message_content)
        private val mineImage: ImageView = itemView.findViewById(R.id.mine_image)
        /**
         * Shown only for own image messages whose model is still marked loading; bind hides it
         * first on every bind.
         */
        private val mineImageLoading: ProgressBar = itemView.findViewById(R.id.mine_image_loading)
        private val mineImageEarning: TextView = itemView.findViewById(R.id.mine_image_earning)
        private val mineGiftContainer: ConstraintLayout = itemView.findViewById(R.id.mine_gift_layout)
        private val mineGiftTitle: TextView = itemView.findViewById(R.id.mine_gift_title)
        private val mineGiftName: TextView = itemView.findViewById(R.id.mine_gift_name)
        private val mineGiftIcon: ImageView = itemView.findViewById(R.id.mine_message_gift)
        private val mineGiftStatus: TextView = itemView.findViewById(R.id.mine_gift_status)
        private val mineTextEarning: TextView = itemView.findViewById(R.id.mine_text_earning)
        private val mineVipEmotion: ImageView = itemView.findViewById(R.id.mine_vip_emotion)
        private val mineGifEarning: TextView = itemView.findViewById(R.id.mine_gif_earning)
        private val mineVideoContainer: FrameLayout = itemView.findViewById(R.id.mine_video_container)
        private val mineVideoCover: ImageView = itemView.findViewById(R.id.mine_video_cover)
        private val mineVideoLoading: ProgressBar = itemView.findViewById(R.id.mine_video_loading)
        private val mineVideoEarning: TextView = itemView.findViewById(R.id.mine_video_earning)

        // Voice
        private val mineVoiceContainer: RelativeLayout = itemView.findViewById(R.id.mine_voice_container)
        private val mineVoiceIcon: ImageView = itemView.findViewById(R.id.mine_voice_icon)
        private val mineVoiceDuration: TextView = itemView.findViewById(R.id.mine_voice_duration)
        private val mineVoiceEarning: TextView = itemView.findViewById(R.id.mine_voice_earning)

        // State
        private val mineStateContainer: ConstraintLayout = itemView.findViewById(R.id.mine_state_container)
        private val mineStateMessage: TextView = itemView.findViewById(R.id.mine_state_msg)
        private val mineStateText: TextView = itemView.findViewById(R.id.mine_state_text)
        private val mineStateImage: ImageView = itemView.findViewById(R.id.mine_state_image)
        private val mineStateVoice: FrameLayout = itemView.findViewById(R.id.mine_state_voice)
        private val mineStateVideoPlayIcon: ImageView = itemView.findViewById(R.id.mine_state_play)
        /**
         * Visible only for own AtMessage2 rows with a non-empty retryMessage. Its click sends atId
         * and retryMessage to onRetry.
         */
        private val mineRetry: TextView = itemView.findViewById(R.id.mine_retry)

        companion object {
            // Inflates with attachToRoot false because RecyclerView attaches item views itself.
            fun create(parent: ViewGroup): MessageViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_list, parent, false)
                return MessageViewHolder(view)
            }
        }

        /**
         * Binds in two passes. First, each container's visibility and each earning text is set
         * from the model's type alone, so a recycled row does not show parts of its previous
         * message. Then the when block fills content, avatars, click listeners and earnings for
         * the matching type and side. Finally the time view hides if no branch gave it text.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            model: MessageUiModel?,
            cpLevel: Int,
            listener: MessageListener?,
            authMode: Boolean,
            wxGiftId: Int,
            wxGiftPrice: Int
        ) {
            // A null model only logs and returns, leaving the views as last bound.
            model ?: run {
                loge("model is null")
                return
            }
            // Peer profile from the local DAO for the model's targetId. It may be null, and then
            // showPeerAvatar returns without touching the avatar.
            val user = RemoteUserDao.getUser(targetId = model.targetId)
            // isPeer decides which half is visible and which side of each branch below runs.
            val isPeer = ImIdentityHelper.isPeer(model.senderId)
            logi("$model, ${model.rongMessage}")
            // 系统消息
            systemMessageView.isVisible = (model is SystemMessage)

            // 对方
            peerContainer.isVisible = isPeer && model !is SystemMessage
            // The bubble shows only for types whose content lives inside it. Image, gif, video,
            // voice and state types use their own containers.
            peerMessageContainer.isVisible = when (model) {
                is AtMessage2, is GiftMessage, is WebMessage, is RoomMessage, is CallMessage -> {
                    true
                }
                else -> {
                    false
                }
            }

            peerTextContent.isVisible = when (model) {
                is AtMessage2, is RoomMessage, is WebMessage, is CallMessage -> {
                    true
                }
                else -> {
                    false
                }
            }
            // Clears a call icon that a CallMessage bind may have left on this recycled text view.
            peerTextContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // Each content view is tied to one model type, so at most one of them shows per half.
            peerImage.isVisible = model is ImageMessage

            peerTextEarning.text = ""

            // Gift layout visibility comes from the type here; the GiftMessage branch later sets
            // the status and earning views in detail.
            peerGiftContainer.isVisible = model is GiftMessage

            // 状态
            peerGiftStatus.isVisible =
                model is GiftMessage && model.rongMessage?.expansion != null

            // Provisionally visible for gifts; the GiftMessage branch then shows or hides it based
            // on status and earning.
            peerGiftEarning.isVisible = model is GiftMessage

            peerVipEmotion.isVisible = when (model) {
                is GifMessage, is LocalGifMessage -> {
                    true
                }
                else -> {
                    false
                }
            }

            peerVideoContainer.isVisible = model is VideoMessage

            peerVoiceContainer.isVisible = model is VoiceMessage
            peerVoiceEarning.text = ""

            // State rows use a separate container filled in the StateMessage branch.
            peerStateContainer.isVisible = model is StateMessage

            // 自己
            mineContainer.isVisible = !isPeer && model !is SystemMessage

            // The mine side leaves out WebMessage and RoomMessage, whose branches fill only peer
            // views.
            mineMessageContainer.isVisible = when (model) {
                is AtMessage2, is GiftMessage, is CallMessage -> {
                    true
                }
                else -> {
                    false
                }
            }

            mineTextContent.isVisible = when (model) {
                is AtMessage2, is CallMessage -> {
                    true
                }
                else -> {
                    false
                }
            }

            mineImage.isVisible = model is ImageMessage
            // 重置图片布局
            mineImage.layout(0, 0, 0, 0)
            mineImageLoading.isVisible = false

            // Same reset as on the peer side, for an icon left by an own CallMessage.
            mineTextContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mineTextEarning.text = ""
            mineGiftContainer.isVisible = model is GiftMessage
            mineGiftStatus.isVisible =
                model is GiftMessage && model.rongMessage?.expansion != null
            mineVipEmotion.isVisible = when (model) {
                is GifMessage, is LocalGifMessage -> {
                    true
                }
                else -> {
                    false
                }
            }
            // The earning texts are cleared here because bindEarning runs only in the own branches
            // of the matching type.
            mineGifEarning.text = ""
            mineVideoContainer.isVisible = model is VideoMessage

            mineVoiceContainer.isVisible = model is VoiceMessage
            mineVoiceEarning.text = ""

            mineImageEarning.text = ""
            mineVideoEarning.text = ""

            mineStateContainer.isVisible = model is StateMessage

            // 消息重发
            mineRetry.isVisible = when (model) {
                is AtMessage2 -> {
                    // Only a non-empty retryMessage shows the retry control. For example, an empty
                    // string keeps it hidden even for an own message.
                    val text = model.retryMessage.isNotEmpty()
                    text
                }
                else -> {
                    false
                }
            }

            // Bubble styling follows the sender. The peer bubble uses the identity flag for the
            // looked-up user's targetId, which is null when the user is unknown; the own bubble
            // uses the self flag.
            if (isPeer) {
                showMessageBubble(
                    peerMessageContainer,
                    cpLevel,
                    ImIdentityHelper.getIdentityFlag(user?.targetId)
                )
            } else {
                showMessageBubble(mineMessageContainer, cpLevel, ImIdentityHelper.getSelfIdentityFlag())
            }

            // Cleared first so that voice, call, state and unmatched types, which never set it,
            // leave it blank and it is hidden at the end.
            timeView.text = ""
            when (model) {
                is SystemMessage -> {
                    timeView.text = model.timeText
                    bindSystemMessage(systemMessageView, model, model.targetId)
                }
                is AtMessage2 -> {
                    timeView.text = model.timeText

                    // Converts emotion markup in the message text into displayable content, using
                    // the app's resources.
                    val message = EmotionParser.parse(
                        timeView.context.resources,
                        model.message
                    )
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        peerTextContent.text = message
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        mineTextContent.text = message
                        bindEarning(model.earning, mineTextEarning)
                        // Re-registered on each bind so the click captures this model's atId and
                        // retryMessage, not those of the message the view held before. The tap is
                        // wrapped in noFastClick.
                        mineRetry.setOnClickListener {
                            it.noFastClick {
                                listener?.onRetry(model.atId, model.retryMessage)
                            }
                        }
                    }
                }
                is ImageMessage -> {
                    timeView.text = model.timeText
                    // A null or empty thumbnail means the full url is shown directly. Otherwise
                    // Glide preloads the full image into its disk cache (RESOURCE strategy) while
                    // the row shows the thumbnail. Int.MIN_VALUE is Glide's original-size marker,
                    // so the cached copy is not downscaled.
                    val url = if (model.thumbnailUrl.isNullOrEmpty()) {
                        // 自己发送的图片不要缩略图
                        model.url
                    } else {
                        // 接收服务器图片缓存
                        Glide.with(peerAvatar.context)
                            .load(model.url)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(Int.MIN_VALUE, Int.MIN_VALUE)
                            .dontAnimate()
                            .preload()
                        model.thumbnailUrl
                    }
                    logi(url)
                    // Spinner used as Glide's placeholder. It is started here because an
                    // animatable drawable does not animate until started.
                    val progressDrawable = peerAvatar.context.createProgressDrawable()
                    progressDrawable.start()
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        // Loads into a CustomTarget instead of the view so the drawable can be set
                        // by hand and the layout wait attached after it.
                        Glide.with(peerImage.context)
                            .load(url)
                            .placeholder(progressDrawable)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    peerImage.setImageDrawable(resource)
                                    // Setting the drawable can change the view's size, so
                                    // onLoadStart is sent once on the next global layout.
                                    peerImage.awaitImageLayout(listener)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                        peerImage.setOnClickListener {
                            // The click opens the full url, not the thumbnail, together with the
                            // view.
                            listener?.onImageDisplay(model.url, imageView = peerImage)
                        }
                    } else {
                        // Shows the spinner while an own image is still marked loading.
                        mineImageLoading.isVisible = model.loading
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        Glide.with(mineImage.context)
                            .load(url)
                            .placeholder(progressDrawable)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    logd("width: ${resource.intrinsicWidth}, ${resource.intrinsicHeight}")
                                    // When isUidEmpty is true, the image is reloaded from url
                                    // through loadLocalImage at 120dp instead of using Glide's
                                    // drawable. Otherwise the loaded drawable is shown. Either way
                                    // the layout wait follows.
                                    if (model.isUidEmpty()) {
                                        mineImage.loadLocalImage(url, 120.dpToPx())
                                    } else {
                                        mineImage.setImageDrawable(resource)
                                    }
                                    mineImage.awaitImageLayout(listener)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                        bindEarning(model.earning, mineImageEarning)
                        mineImage.setOnClickListener {
                            listener?.onImageDisplay(model.url, imageView = mineImage)
                        }
                    }
                }
                is GifMessage -> {
                    // Gif rows show in the vip emotion view, loaded from vipEmotionUrl. Only the
                    // own side shows earning.
                    timeView.text = model.timeText
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        ImageUtils.loadGif(
                            peerAvatar.context,
                            peerVipEmotion,
                            model.vipEmotionUrl
                        )
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        ImageUtils.loadGif(
                            mineAvatar.context,
                            mineVipEmotion,
                            model.vipEmotionUrl
                        )
                        bindEarning(model.earning, mineGifEarning)
                    }
                }
                is LocalGifMessage -> {
                    // Same as the gif branch, but the emotion is loaded from a resource id.
                    timeView.text = model.timeText
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        ImageUtils.loadResourceImage(
                            peerAvatar.context,
                            peerVipEmotion,
                            model.resId
                        )
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        ImageUtils.loadResourceImage(
                            mineAvatar.context,
                            mineVipEmotion,
                            model.resId
                        )
                        bindEarning(model.earning, mineGifEarning)
                    }
                }
                is GiftMessage -> {
                    // The gift's state lives in the message expansion, which giftStatus and
                    // giftEarning read. isCanIncludeExpansion falls back to false when there is no
                    // message, and decides whether the status label may show.
                    val expansion = model.rongMessage?.expansion
                    val canIncludeExpansion = model.rongMessage?.isCanIncludeExpansion ?: false
                    logi("expansion: $expansion, can expansion: $canIncludeExpansion")
                    val isWxGift = model.giftId == wxGiftId
                    val status: Int = giftStatus(expansion)
                    // Preference gifts skip the expansion earning. A wxGiftPrice of 10 gives 7,
                    // while other gifts take giftEarning(expansion).
                    val earningCount: Int =
                        if (isWxGift) (wxGiftPrice * 0.72).toInt() else giftEarning(expansion)
                    timeView.text = model.timeText
                    val giftIcon = getGiftIcon(model.giftId)
                    val giftName = model.giftName
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        // true selects the received wording; the own side below uses the default
                        // wording.
                        peerGiftTitle.text = model.giftId.formatGiftAction(true)
                        peerGiftName.text = giftName.formatGiftName()
                        ImageUtils.loadGiftByFileName(peerAvatar.context, peerGiftIcon, giftIcon)
                        // Counts as received if the expansion status is RECEIVE_SUCCESS, or if the
                        // gift is the preference gift regardless of its expansion.
                        val success: Boolean =
                            status == GiftExpansionStatus.RECEIVE_SUCCESS.value || model.giftId == wxGiftId
                        // On tap, a received gift asks the listener to refresh, and an unreceived
                        // one passes giftId, giftUsn and store to onUserSelected.
                        peerGiftStatus.setOnClickListener {
                            it.noFastClick {
                                handleGiftStatusClick(listener, model, success)
                            }
                        }
                        // Visibility is set from canIncludeExpansion first; the else branch of the
                        // next when can still force it to INVISIBLE.
                        peerGiftStatus.visibility =
                            if (canIncludeExpansion) View.VISIBLE else View.INVISIBLE

                        // The first matching case wins. A received gift with positive earning
                        // shows the return-gift text. Otherwise an expansion-capable message shows
                        // the claim text. Otherwise the label is blank and hidden. For example,
                        // success with earning 0 and canIncludeExpansion true shows the claim
                        // text.
                        peerGiftStatus.text = when {
                            success && earningCount > 0 -> "回赠礼物"
                            canIncludeExpansion -> "点击领取"
                            else -> {
                                peerGiftStatus.visibility = View.INVISIBLE
                                ""
                            }
                        }
                        // Positive earning after success shows, for example, "+7金豆". A
                        // RECEIVE_FAIL status shows the returned-gift notice. Any other state
                        // hides the line.
                        if (success && earningCount > 0) {
                            peerGiftEarning.isVisible = true
                            peerGiftEarning.text = "+" + earningCount + "金豆"
                        } else if (status == GiftExpansionStatus.RECEIVE_FAIL.value) {
                            peerGiftEarning.isVisible = true
                            peerGiftEarning.text = "未及时领取，礼物退回"
                        } else {
                            peerGiftEarning.isVisible = false
                        }
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        // The sender side uses the default giving wording.
                        mineGiftTitle.text = model.giftId.formatGiftAction()
                        mineGiftName.text = giftName.formatGiftName()
                        ImageUtils.loadGiftByFileName(mineGiftIcon.context, mineGiftIcon, giftIcon)
                        // Shows status only when it is nonzero and the message can carry an
                        // expansion. INVISIBLE keeps the label's space in the layout.
                        mineGiftStatus.visibility =
                            if (status != 0 && canIncludeExpansion) View.VISIBLE else View.INVISIBLE
                        // Only the success and fail states produce text; other statuses leave it
                        // blank.
                        mineGiftStatus.text = when (status) {
                            GiftExpansionStatus.RECEIVE_SUCCESS.value -> "对方已领取礼物"
                            GiftExpansionStatus.RECEIVE_FAIL.value -> "未及时领取，礼物退回"
                            else -> ""
                        }
                    }
                }
                is VideoMessage -> {
                    timeView.text = model.timeText
                    // Uses the cover if it is non-empty, otherwise the video url. Both are loaded
                    // through loadGiftByFileName.
                    val url = model.cover.ifEmpty {
                        model.videoUrl
                    }
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        ImageUtils.loadGiftByFileName(peerVideoCover.context, peerVideoCover, url)
                        peerVideoContainer.setOnClickListener {
                            // Records an analytics event, then hands videoUrl to the listener.
                            onPeerVideoClick(listener, model, it)
                        }
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        // Shows the spinner while an own video is still marked loading.
                        mineVideoLoading.isVisible = model.loading
                        ImageUtils.loadGiftByFileName(mineVideoCover.context, mineVideoCover, url)
                        bindEarning(model.earning, mineVideoEarning)
                        mineVideoContainer.setOnClickListener {
                            onMineVideoClick(listener, model, it)
                        }
                    }
                }
                is RoomMessage -> {
                    // Only peer views are filled for room messages. The generated text holds
                    // links, so LinkMovementMethod is set to make them clickable.
                    timeView.text = model.timeText
                    peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                    peerTextContent.text = RichMessageGenerator
                        .generateRoomMessage(peerTextContent.context, model)
                        .create()
                    peerTextContent.movementMethod =
                        LinkMovementMethod.getInstance() // 使用href标签要加这句
                }
                is WebMessage -> {
                    timeView.text = model.timeText
                    peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                    // Like room messages, web messages fill only the peer text and need
                    // LinkMovementMethod for their links.
                    peerTextContent.text = RichMessageGenerator.generateWebMessage(model).create()
                    peerTextContent.movementMethod =
                        LinkMovementMethod.getInstance() // 使用href标签要加这句
                }
                is VoiceMessage -> {
                    // The duration label: 12 gives 12" and 0 gives an empty string.
                    val voiceWidth = model.duration.formatVoiceDuration()
                    val voiceUrl = model.url
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        peerVoiceDuration.text = voiceWidth
                        peerVoiceContainer.setOnClickListener {
                            // Playback is delegated to the listener with the icon view and the
                            // holder's layoutPosition, read when the tap happens.
                            playVoice(voiceUrl, peerVoiceIcon, layoutPosition, listener)
                        }
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        mineVoiceDuration.text = voiceWidth
                        bindEarning(model.earning, mineVoiceEarning)
                        mineVoiceContainer.setOnClickListener {
                            playVoice(voiceUrl, mineVoiceIcon, layoutPosition, listener)
                        }
                    }
                }
                is CallMessage -> {
                    // Text such as "视频通话已取消", or a duration form for completed calls, built by
                    // buildCallText.
                    val message = model.buildCallText()
                    // A 5dp gap between the text and the icon, converted to pixels.
                    val padding = ScreenUtils.dip2px(itemView.context, 5f)
                    val drawableId = if (model.video) {
                        R.drawable.im_msg_video_call_icon
                    } else {
                        R.drawable.im_msg_audio_call_icon
                    }
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        peerTextContent.text = message
                        peerTextContent.compoundDrawablePadding = padding
                        // Peer rows put the call icon on the left, own rows on the right. The
                        // reset near the top of bind clears it when the row is recycled.
                        peerTextContent.setCompoundDrawablesWithIntrinsicBounds(
                            drawableId,
                            0,
                            0,
                            0
                        )
                        peerTextContent.setOnClickListener {
                            it.noFastClick {
                                // Asks for confirmation before calling back. cpLevel and authMode
                                // decide what happens on confirm.
                                showCallDialog(
                                    peerTextContent.context,
                                    model.targetId,
                                    model.video,
                                    cpLevel,
                                    authMode
                                )
                            }
                        }
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        mineTextContent.text = message
                        mineTextContent.compoundDrawablePadding = padding
                        mineTextContent.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            drawableId,
                            0
                        )
                        mineTextContent.setOnClickListener {
                            it.noFastClick {
                                showCallDialog(
                                    mineTextContent.context,
                                    model.targetId,
                                    model.video,
                                    cpLevel,
                                    authMode
                                )
                            }
                        }
                    }
                }
                is StateMessage -> {
                    // Type 0 shows the text, 1 the voice marker, and 3 the play icon. Types 0 and
                    // 1 use a fixed placeholder image, and any other type loads model.cover. The
                    // own side below mirrors this.
                    if (isPeer) {
                        peerAvatar.showPeerAvatar(user, cpLevel, peerWxGiftIcon)
                        peerStateMessage.text = model.message
                        peerStateText.isVisible = model.type == 0
                        peerStateText.text = model.text
                        peerStateVideoPlayIcon.isVisible = model.type == 3
                        peerStateVoice.isVisible = model.type == 1
                        val isTextOrVoice = model.type == 0 || model.type == 1
                        if (isTextOrVoice) {
                            peerStateImage.setImageResource(R.drawable.gallery_state_placeholder)
                        } else {
                            ImageUtils.loadGiftByFileName(
                                peerStateImage.context,
                                peerStateImage,
                                model.cover
                            )
                        }
                        peerStateContainer.setOnClickListener {
                            // Opens the state detail screen for this stateId.
                            openStateDetail(model.stateId)
                        }
                    } else {
                        mineAvatar.showMineAvatar(cpLevel, mineWxGiftIcon)
                        mineStateMessage.text = model.message
                        mineStateText.isVisible = model.type == 0
                        mineStateText.text = model.text
                        mineStateVideoPlayIcon.isVisible = model.type == 3
                        mineStateVoice.isVisible = model.type == 1
                        val isTextOrVoice = model.type == 0 || model.type == 1
                        if (isTextOrVoice) {
                            mineStateImage.setImageResource(R.drawable.gallery_state_placeholder)
                        } else {
                            ImageUtils.loadGiftByFileName(
                                mineStateImage.context,
                                mineStateImage,
                                model.cover
                            )
                        }
                        mineStateContainer.setOnClickListener {
                            openStateDetail(model.stateId)
                        }
                    }
                }
                else -> {
                }
            }
            // trim() makes whitespace-only time text hide the view too.
            timeView.isVisible = timeView.text.trim().isNotEmpty()
        }

        /**
         * Loads the peer avatar through AvatarUrlHelper with a default image, redraws the peer
         * border, and makes an avatar tap start a call to that user. A null user returns before
         * any of this, so the avatar, border, click and gift icon stay as the recycled row left
         * them.
         */
        private fun ImageView.showPeerAvatar(
            remoteIMUser: RemoteIMUser?,
            cpLevel: Int,
            wxGiftIcon: ImageView
        ) {
            logi(remoteIMUser?.toString())
            remoteIMUser ?: return
            ImageUtils.loadImageWithPlaceholder(
                context,
                this,
                AvatarUrlHelper.get(remoteIMUser.avatar),
                R.drawable.ivp_common_default_avatar_80
            )
            showAvatarBorder(
                peerAvatarBorder,
                cpLevel,
                ImIdentityHelper.getIdentityFlag(remoteIMUser.targetId)
            )
            setOnClickListener {
                onVoiceAliasClick(remoteIMUser, this)
            }
            wxGiftIcon.isVisible = remoteIMUser.weiXinUser == 1
        }

        /**
         * Always uses the current session user. An own avatar tap opens the call list instead of
         * calling.
         */
        private fun ImageView.showMineAvatar(cpLevel: Int, wxGiftIcon: ImageView) {
            val user = UserSessionStore.getCurrentUser()
            ImageUtils.loadImageWithPlaceholder(
                context,
                this,
                user.avatarUrl,
                R.drawable.ivp_common_default_avatar_80
            )
            showAvatarBorder(mineAvatarBorder, cpLevel, ImIdentityHelper.getSelfIdentityFlag())
            wxGiftIcon.isVisible = user.isHasWxGift
            setOnClickListener {
                CallManager.openCallList()
            }
        }

        /**
         * Shows earning only when it is positive and the current user is authenticated (flag 1) or
         * an alias. For example, earning 5 for a user who is neither gets an empty text.
         */
        private fun bindEarning(earning: Int, tv: TextView) {
            val amounts: Boolean =
                UserSessionStore.getCurrentUser().isAuthenticated == 1 || UserSessionStore.getCurrentUser().isAlias
            if (earning > 0 && amounts) {
                tv.text = tv.context.getString(R.string.message_earning, earning)
            } else {
                tv.text = ""
            }
        }

        private fun Int.formatVoiceDuration(): String {
            return if (this == 0) {
                ""
            } else {
                "$this\""
            }
        }

        private fun String?.formatGiftName(): String {
            return this + "x1"
        }

        /**
         * receive picks the verb, and a giftId equal to 2578 picks the alternate noun. For
         * example, 2578 received gives "收到招呼礼物".
         */
        private fun Int.formatGiftAction(receive: Boolean = false): CharSequence {
            val action = if (receive) {
                "收到"
            } else {
                "赠送"
            }
            val gift = if (this == 2578) {
                "招呼礼物"
            } else {
                "礼物"
            }
            return "$action$gift"
        }

        private fun playVoice(
            voiceUrl: String,
            voiceView: ImageView,
            layoutPosition: Int,
            listener: MessageListener?
        ) {
            // Only forwards to the listener, which does the actual playback.
            listener?.loadIcon(voiceUrl, voiceView, layoutPosition)
        }

        /**
         * Registers a one-shot global layout listener. It removes itself on its first call, so
         * onLoadStart fires once per image load and not on every later layout pass.
         */
        private fun ImageView.awaitImageLayout(listener: MessageListener?) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        listener?.onLoadStart()
                    }
                })
        }

        private fun handleGiftStatusClick(
            listener: MessageListener?,
            model: GiftMessage,
            hasReceived: Boolean
        ) {
            // hasReceived is the success flag computed in bind; it chooses between a refresh and
            // opening a selection.
            if (hasReceived) {
                listener?.onRefresh()
            } else {
                listener?.onUserSelected(model.giftId, model.giftUsn, model.store)
            }
        }

        /**
         * Hides the text when the description is null or empty. Otherwise it picks a left icon by
         * template: 100 and 2003 also get a transparent DST_OVER tint, 2001 gets the default icon,
         * and others get none. A link is rendered only when linkText is non-empty and appears in
         * the description.
         */
        private fun bindSystemMessage(
            textView: carbon.widget.TextView,
            model: SystemMessage,
            targetId: String = ""
        ) {
            // description is nullable in the model; read once so the checks below hold.
            val description = model.description
            if (description.isNullOrEmpty()) {
                textView.isVisible = false
                return
            }
            val drawableId = when (model.templateId) {
                100, 2003 -> {
                    textView.setTint(Color.TRANSPARENT)
                    textView.setTintMode(PorterDuff.Mode.DST_OVER)
                    R.drawable.im_system_icon_sensitive
                }
                2001 -> {
                    R.drawable.im_system_icon_default
                }
                else -> 0
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            // A null linkText falls through to the run block and shows plain text, as does a
            // linkText the description does not contain.
            model.linkText?.let { linkText ->
                if (linkText.isNotEmpty() && description.contains(linkText)) {
                    textView.text = RichMessageGenerator.generateAppRouterMessage(
                        description,
                        linkText,
                        model.linkClientUrl,
                        targetId
                    ).create()
                    textView.movementMethod = LinkMovementMethod.getInstance() // 使用href标签要加这句
                } else {
                    textView.text = description
                }
            } ?: run {
                textView.text = description
            }
        }

        /**
         * Records the click event, then opens videoUrl through the listener. The cast smart-casts
         * model; the VideoMessage branch in bind is the only caller.
         */
        private fun onPeerVideoClick(listener: MessageListener?, model: MessageUiModel, view: View) {
            MobclickAgent.onEvent(peerVideoContainer.context, "sweet_video_clicked")
            model as VideoMessage
            listener?.onUrlClick(model.videoUrl)
        }

        /**
         * Sender-side twin of onPeerVideoClick, sending the same event name.
         */
        private fun onMineVideoClick(listener: MessageListener?, model: MessageUiModel, view: View) {
            MobclickAgent.onEvent(mineVideoContainer.context, "sweet_video_clicked")
            model as VideoMessage
            listener?.onUrlClick(model.videoUrl)
        }

        /**
         * Records the alias event only for alias users, then starts a call. The authentication and
         * alias flags are compared with 1 to become booleans.
         */
        private fun onVoiceAliasClick(remoteIMUser: RemoteIMUser, imageView: ImageView) {
            val alias = remoteIMUser.alias == 1
            if (alias) {
                MobclickAgent.onEvent(imageView.context, "voice_alias_info_clicked")
            }
            CallManager.startCall(
                targetUid = remoteIMUser.userId.toInt(),
                targetIsAuthentication = remoteIMUser.authentication == 1,
                isAlias = alias
            )
        }

        /**
         * On confirm, with the self identity flag set, a cpLevel below 1 shows a limit tip instead
         * of calling; otherwise it posts InviteCallEvent. Without that flag it posts
         * DirectCallEvent. The dialog dismisses in every case, and cancel does nothing.
         */
        private fun showCallDialog(
            context: Context,
            targetId: String,
            isVideo: Boolean,
            cpLevel: Int,
            authMode: Boolean
        ) {
            CustomAlertDialog.Builder(context)
                .setMessage("是否发起呼叫？")
                .setPositiveButton(R.string.imi_common_button_ok) { dialog, _ ->
                    if (ImIdentityHelper.getSelfIdentityFlag()) {
                        if (cpLevel < 1) {
                            ChatLimitToast.showCpLevelLimitTip(context, isVideo, authMode)
                        } else {
                            EventBus.getDefault().post(InviteCallEvent(targetId, isVideo))
                        }
                    } else {
                        EventBus.getDefault().post(DirectCallEvent(targetId, isVideo))
                    }
                    dialog?.dismiss()
                }
                .setNegativeButton(R.string.imi_common_button_cancel, null)
                .create()
                .show()
        }

        /**
         * Starts with the video or voice prefix plus "通话". Type 0 and 1 append a status word, 2
         * appends the duration and a 10dp unit, and any other type leaves only the prefix. For
         * example, a video call of type 2 with duration 3 gives "视频通话 3分钟", with "分钟" drawn
         * smaller.
         */
        private fun CallMessage.buildCallText(): SpannableStringBuilder {
            val type = if (video) {
                "视频"
            } else {
                "语音"
            }
            val spannableStringBuilder = SpannableStringBuilder(type + "通话")
            when (this.type) {
                0 -> {
                    spannableStringBuilder.append("已取消")
                }
                1 -> {
                    spannableStringBuilder.append("未接听")
                }
                2 -> {
                    val h = AbsoluteSizeSpan(10, true)
                    spannableStringBuilder.append(" " + duration)
                    // start is taken after the duration is appended, so only the unit text gets
                    // the smaller size.
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append("分钟").setSpan(
                        h,
                        start,
                        spannableStringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableStringBuilder
        }

        // 打开状态详情
        private fun openStateDetail(stateId: Int) {
            // The route path and the state_id extra must match what the detail screen reads.
            ARouter.getInstance().build("/app/activity/state_detail")
                .withInt("state_id", stateId)
                .navigation()
        }
    }

    /**
     * Shows the card row: age, location, up to three photos, a dismiss icon, and an edit link that
     * appears only on one's own card.
     */
    class UserCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentRoot: ConstraintLayout = itemView.findViewById(R.id.content_root)

        private val ageText: TextView = itemView.findViewById(R.id.user_card_age)
        private val locationText: TextView = itemView.findViewById(R.id.user_card_location)

        private val photoList: RecyclerView = itemView.findViewById(R.id.user_card_photo_list)
        private val photoEmptyText: TextView = itemView.findViewById(R.id.user_card_photo_list_empty)

        private val switcherIcon: ImageView = itemView.findViewById(R.id.user_card_switcher)
        private val editProfileText: TextView = itemView.findViewById(R.id.user_card_edit)

        /**
         * Enlarges the tap areas of the two small controls; the numbers are passed as they are to
         * TouchAreaHelper.
         */
        init {
            TouchAreaHelper.expandTouchAreaAsymmetric(switcherIcon, 16, 8, 16, 16)
            TouchAreaHelper.expandTouchAreaAsymmetric(editProfileText, 30, 8, 16, 30)
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            card: UserCard?,
            targetId: String,
            listener: MessageListener?
        ) {
            // A null card hides the content, but the row stays in the list.
            card ?: let {
                contentRoot.isVisible = false
                return
            }
            contentRoot.isVisible = true
            ageText.text = "年龄：${card.age.formatAge()}"
            locationText.text = "地区：${card.location}"

            // Compares the IM id for the card's targetId with the session uid as text. Equal means
            // the card is the viewer's own, which shows the edit link and makes taps open the call
            // list.
            val isOther =
                ImIdentityHelper.getImId(card.targetId) != UserSessionStore.getUid2().toString()
            itemView.setOnClickListener {
                callUser(isOther, targetId)
            }

            // An empty photo list shows the empty-state text in place of the list.
            if (card.photoList.isEmpty()) {
                photoList.isVisible = false
                photoEmptyText.isVisible = true
            } else {
                photoList.isVisible = true
                photoEmptyText.isVisible = false

                // A new adapter on each bind, holding at most the first three photos; five photos
                // show indices 0 to 2. A photo tap does the same as a tap on the row.
                UserCardPhotoAdapter().also {
                    photoList.adapter = it
                    it.replaceAll(card.photoList.subList(0, min(3, card.photoList.size)))
                    it.setOnItemClickListener { _, _ ->
                        callUser(isOther, targetId)
                    }
                }
            }

            switcherIcon.setOnClickListener {
                // The dismiss icon only notifies the listener; hiding the card is left to it.
                listener?.onDismiss()
            }

            // Only one's own card offers profile editing, which opens the profile screen in modify
            // mode.
            editProfileText.isVisible = !isOther
            editProfileText.setOnClickListener {
                ProfileDetailActivity.start(
                    context = editProfileText.context,
                    modifyProfile = true
                )
            }
        }

        /**
         * For another user, starts a call only if the peer is in the local DAO, so a tap on an
         * unknown user does nothing. For oneself, it opens the call list.
         */
        private fun callUser(isOther: Boolean, targetId: String) {
            if (isOther) {
                val partner = RemoteUserDao.getUser(targetId)
                if (partner != null) {
                    CallManager.startCall(
                        targetUid = partner.userId.toInt(),
                        targetIsAuthentication = partner.authentication == 1,
                        isAlias = partner.alias == 1
                    )
                }
            } else {
                CallManager.openCallList()
            }
        }

        companion object {
            fun create(parent: ViewGroup): UserCardViewHolder {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_conversation_user_card, parent, false)
                return UserCardViewHolder(view)
            }
        }
    }

}

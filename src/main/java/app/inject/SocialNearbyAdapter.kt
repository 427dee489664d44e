/*
 * Binds a list of nearby-user models to rows of the item_dating_list layout inside a
 * DiffUtil-driven ListAdapter. Each bind fills in the avatar, live/online status, name colour,
 * location, pin and member label. It then picks between a voice-signature player and a text
 * signature, and rewires every click listener on the recycled views. Row actions for audio, chat
 * and greeting go to a single ItemActionListener set with setListener; avatar, live-icon and
 * whole-row taps start activities directly. The audioHidden flag is shared state read on each
 * bind.
 */
package app.inject

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityNavigator
import app.im.ImIdentityHelper
import app.util.FastClickGuard
import app.util.TouchAreaHelper
import app.util.bindMemberLabel
import util.getBrandColor
import carbon.widget.ImageView
import com.bumptech.glide.Glide
import com.faceunity.nama.R
import com.welvidor.ivp.core.api.model.SocialNearbyModel
import com.welvidor.ivp.core.widget.AuthBadge
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import profile.ProfileViewHelper

/**
 * Stored model lists should be replaced through submitList so DiffUtil can compute row changes on
 * a background thread.
 */
class SocialNearbyAdapter(callback: NearbyDiffCallback = NearbyDiffCallback()) :
    ListAdapter<SocialNearbyModel, SocialNearbyAdapter.NearbyViewHolder>(callback) {

    class NearbyDiffCallback : DiffUtil.ItemCallback<SocialNearbyModel>() {
        /**
         * Two rows count as the same entry when their inner item carries the same userId, so a
         * re-sorted list moves rows instead of recreating them.
         */
        override fun areItemsTheSame(oldItem: SocialNearbyModel, newItem: SocialNearbyModel) =
                oldItem.item.userId == newItem.item.userId

        /**
         * Compares whole models with equals, so any difference it detects, including playback
         * fields on the wrapper, triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: SocialNearbyModel, newItem: SocialNearbyModel) =
                oldItem == newItem
    }

    /**
     * Read once at construction; changing it later affects only rows bound afterwards, so callers
     * must refresh the list themselves.
     */
    var audioHidden = ImIdentityHelper.isCurrentUserAuthenticated()

    class NearbyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val avatar: ImageView = view.findViewById(com.yiqizhumeng.wm.R.id.avatar)
        val statusText: TextView = view.findViewById(com.yiqizhumeng.wm.R.id.tv_status)
        val authBadge: AuthBadge = view.findViewById(com.yiqizhumeng.wm.R.id.authentic)
        val nicknameView: TextView = view.findViewById(com.yiqizhumeng.wm.R.id.nickname)
        val signatureView: TextView = view.findViewById(com.yiqizhumeng.wm.R.id.signature)
        val locationView: TextView = view.findViewById(R.id.location)
        val topIcon: android.widget.ImageView = view.findViewById(com.yiqizhumeng.wm.R.id.top_icon)
        val liveStatusIcon: android.widget.ImageView = view.findViewById(com.yiqizhumeng.wm.R.id.live_status)

        val memberTagView: TextView = view.findViewById(com.yiqizhumeng.wm.R.id.member_tag)
        val signatureOrAudio: FrameLayout = view.findViewById(com.yiqizhumeng.wm.R.id.signature_or_audio)
        val audioLayout: ConstraintLayout = view.findViewById(com.yiqizhumeng.wm.R.id.audio)
        val toggleAudioPlay: ImageButton = view.findViewById(com.yiqizhumeng.wm.R.id.toggle_audio_play)
        val audioDurationView: TextView = view.findViewById(com.yiqizhumeng.wm.R.id.audio_duration)
        val chatOrGreetButton: ImageButton = view.findViewById(com.yiqizhumeng.wm.R.id.chat_or_greet)

        companion object {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still gives the root its layout params.
            fun createViewHolder(parent: ViewGroup) = NearbyViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(com.yiqizhumeng.wm.R.layout.item_dating_list, parent, false)
            )
        }
    }

    /**
     * Callbacks receive the holder's current adapter position, read at click time, plus the row's
     * audio URL or user id.
     */
    interface ItemActionListener {
        fun onAudioPlay(position: Int, url: String)
        fun onChat(position: Int, anchorId: Int)
        fun onGreet(position: Int, anchorId: Int)
    }

    /**
     * Null until setListener is called; clicks made before that are dropped by the safe calls.
     */
    private var listener: ItemActionListener? = null

    fun setListener(listener: ItemActionListener) {
        this.listener = listener
    }

    /**
     * Passes the id as a string to ActivityNavigator.openRoomIfAllowed; used for avatar and
     * live-icon taps on rows with emcee == 1.
     */
    fun logUserId(userId: Int) {
        ActivityNavigator.openRoomIfAllowed(userId.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        return NearbyViewHolder.createViewHolder(parent)
    }

    /**
     * Views are recycled, so every branch must reset what the other branch sets: visibility, text
     * and listeners.
     */
    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        val model = getItem(position)
        val dating = model.item

        Glide.with(holder.avatar.context)
                .load(dating.avatar)
                .centerCrop()
                .override(130, 130)
                .into(holder.avatar)
        val isLive = dating.isLive == 1
        // The live icon and avatar border need both isLive == 1 and a specific gender value.
        val showLiveIcon = isLive && dating.gender == "女"
        ProfileViewHelper.setAvatarBorder(holder.avatar, showLiveIcon)

        ProfileViewHelper.bindLiveStatus(
                holder.statusText,
                isLive,
                dating.active == 1,
                dating.onlineStatus
        )

        holder.authBadge.setAuth(dating.auth)

        holder.nicknameView.run {
            text = dating.nickName
            setTextColor(if (dating.member == 1) getBrandColor() else Color.BLACK)
        }

        // 扩大音频区域的点击范围
        TouchAreaHelper.expandTouchArea(holder.audioLayout, 30)

        // Toggles between the pause and play backgrounds from the wrapper's playing flag, so
        // playback state lives in the model rather than the view.
        val playResId = if (model.playing) R.drawable.social_audio_pause else R.drawable.social_audio_play
        holder.toggleAudioPlay.setBackgroundResource(playResId)
        // Prefers the live playback time in seconds when positive. A playing duration of 0 falls
        // back to audioSign.time, and a null audioSign gives 0.
        val seconds = (model.audioPlayingDuration / 1000).takeIf { it > 0 } ?: dating.audioSign?.time ?: 0
        val hasAudioSign = dating.audioSign != null && dating.audioSign?.url != null && dating.audioSign!!.url.isNotEmpty()
        // Audio shows only when there is a non-empty URL and audioHidden is false; otherwise the
        // text signature takes the slot.
        val showAudio = hasAudioSign && !audioHidden
        holder.signatureOrAudio.run {
            if (showAudio) {
                holder.signatureView.run {
                    visibility = View.GONE
                    text = ""
                }
                holder.audioLayout.visibility = View.VISIBLE
                holder.audioDurationView.text = seconds.toString()
                // Checks for NO_POSITION because the row may have been removed or be pending
                // layout when tapped; the URL is captured from this bind.
                holder.signatureOrAudio.setOnClickListener {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) listener?.onAudioPlay(holder.adapterPosition, dating.audioSign!!.url)
                }
            } else {
                holder.signatureView.run {
                    visibility = View.VISIBLE
                    // An empty signature is replaced by a fixed fallback text, so the text view is
                    // never blank.
                    text = if (dating.signature.isEmpty()) "真心交友，望遇有缘人" else dating.signature
                }
                holder.audioLayout.visibility = View.GONE
                holder.audioDurationView.text = ""
                // Clears the audio click handler so a recycled row that used to show audio stops
                // triggering playback.
                holder.signatureOrAudio.setOnClickListener(null)
            }
        }

        holder.locationView.run {
            // With geoState 1 and a non-empty area, the fixed hidden-location text is shown. With
            // geoState 1 and an empty area, the empty area is shown as is.
            val hideArea = dating.geoState == 1 && dating.area.isNotEmpty()
            text = if (hideArea) "保密" else dating.area
        }

        holder.topIcon.visibility = if (dating.isTop == 1) View.VISIBLE else View.GONE
        holder.liveStatusIcon.visibility = if (showLiveIcon) View.VISIBLE else View.GONE
        if (showLiveIcon) {
            TouchAreaHelper.expandTouchArea(holder.liveStatusIcon, 25)
            // The cast assumes the icon's drawable is an AnimationDrawable and throws
            // ClassCastException otherwise; start is called on each bind of a visible icon.
            val animDrawable = holder.liveStatusIcon.drawable as AnimationDrawable
            animDrawable.start()
        }

        // Rows with emcee == 1 route avatar taps to logUserId; other rows open
        // SocialProfileActivity and clear the live-icon listener.
        if (dating.emcee == 1) {
            holder.avatar.setOnClickListener { logUserId(dating.userId) }
            if (dating.gender == "女") {
                holder.liveStatusIcon.setOnClickListener {
                    logUserId(dating.userId)
                }
            }
        } else {
            holder.liveStatusIcon.setOnClickListener(null)
            holder.avatar.setOnClickListener {
                SocialProfileActivity.start(holder.avatar.context, dating.userId)
            }
        }

        holder.memberTagView.bindMemberLabel(holder.memberTagView, dating.vipType)

        holder.chatOrGreetButton.run {
            TouchAreaHelper.expandTouchArea(this, 20)
            // hasGreeting == 1 shows the chat button; any other value shows greet, so the same
            // view switches its background and callback.
            if (dating.hasGreeting == 1) { // 已打招呼
                setBackgroundResource(R.drawable.social_list_chat)
                setOnClickListener {
                    // FastClickGuard, keyed by the view id, filters rapid repeat taps before the
                    // chat callback fires; the greet branch applies the same guard.
                    if (!FastClickGuard.isFastDoubleClick(it.id) && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        listener?.onChat(holder.adapterPosition, dating.userId)
                    }
                }
            } else {
                setBackgroundResource(R.drawable.social_list_greet)
                setOnClickListener {
                    if (!FastClickGuard.isFastDoubleClick(it.id) && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        listener?.onGreet(holder.adapterPosition, dating.userId)
                    }
                }
            }
        }

        // A tap elsewhere on the row opens ProfileActivity with id and nickname for emcee == 1, or
        // SocialProfileActivity with only the id.
        holder.itemView.setOnClickListener {
            if (dating.emcee == 1) {
                ProfileActivity.start(it.context, dating.userId, dating.nickName)
            } else {
                SocialProfileActivity.start(it.context, dating.userId)
            }
        }
    }

}

/*
 * Fills one row of a social feed from a RalsaNia entry and routes its taps either to a
 * RalsaNiaListener callback or straight to another screen. create inflates the row and finds its
 * views once, and bind fills them for each entry. The listType string decides the layout: USER and
 * MINE show a top time instead of the user info block, MINE adds an audit or delete label and
 * hides the more button, and DETAIL hosts a comment fragment instead of the inline comment list.
 * Because holders are reused, bind sets visibility, text and click listeners on the views again
 * for each entry, clearing a listener where the case needs none.
 */
package com.welvidor.natives.ivp.ralsania

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityNavigator
import app.util.FastClickGuard
import util.noFastClick
import com.welvidor.ivp.core.model.MemberType
import com.welvidor.ivp.core.im.IMConnectStatus
import util.getBrandColor
import app.util.TouchAreaHelper
import util.AppLog
import carbon.widget.ImageView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.ivp.core.widget.NoTouchRecyclerView
import com.welvidor.ivp.core.widget.UserInfoChipGroup
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.profile.GalleryPagerActivity
import com.welvidor.natives.ivp.profile.GalleryUiModel
import profile.ProfileViewHelper
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import com.welvidor.natives.ivp.statedetail.StateCommentFragment
import com.welvidor.natives.ivp.statedetail.StateLikeListActivity
import com.welvidor.natives.ivp.widget.StateAudioPlayView
import ralsania.CommentAdapter
import ralsania.GalleryAdapter
import ralsania.RalsaNiaListener
import java.util.ArrayList

/**
 * Holds the views of one item_social_state row, looked up once when the holder is built and reused
 * for every entry bound to it.
 */
class RalsaNiaViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    // 时间
    private val topTimeView = itemView.findViewById<TextView>(R.id.item_state_time_top)

    // 用户信息
    private val userInfoGroup = itemView.findViewById<Group>(R.id.user_info_group)
    private val avatarView = itemView.findViewById<ImageView>(R.id.item_state_avatar)
    private val nicknameView = itemView.findViewById<TextView>(R.id.item_state_nickname)
    private val statusView = itemView.findViewById<TextView>(R.id.item_state_status)
    private val mineAuthStatusView = itemView.findViewById<TextView>(R.id.mine_auth_status)
    private val moreView = itemView.findViewById<android.widget.ImageView>(R.id.item_state_more)
    private val contentTextView = itemView.findViewById<TextView>(R.id.item_state_text)
    private val voicePlayView = itemView.findViewById<StateAudioPlayView>(R.id.voice_play_view)
    private val galleryList = itemView.findViewById<NoTouchRecyclerView>(R.id.item_state_gallery_list)
    private val chipGroup = itemView.findViewById<UserInfoChipGroup>(R.id.item_state_chip_group)
    private val timeView = itemView.findViewById<TextView>(R.id.item_state_time)

    // 点赞/评论按钮
    private val likeView = itemView.findViewById<TextView>(R.id.item_state_like)
    private val commentView = itemView.findViewById<TextView>(R.id.item_state_comment)

    // 点赞/评论列表
    private val likeCommentDetailLayout = itemView.findViewById<ConstraintLayout>(R.id.like_comment_detail_layout)
    private val likeDetailView = itemView.findViewById<TextView>(R.id.like_detail)
    private val dividerView = itemView.findViewById<View>(R.id.divider)
    private val moreLikeView = itemView.findViewById<TextView>(R.id.more_like)
    private val commentListView = itemView.findViewById<RecyclerView>(R.id.comment_list)
    private val moreCommentView = itemView.findViewById<TextView>(R.id.more_comment)

    /**
     * Shown only when the entry's wxGiftType is 1.
     */
    private val wxGiftIconView = itemView.findViewById<android.widget.ImageView>(R.id.wx_gift_icon)

    @SuppressLint("SetTextI18n")
    fun bind(
        position: Int,
        ralsaNia: RalsaNia?,
        listType: String,
        ralsaNiaListener: RalsaNiaListener?,
        fm: FragmentManager,
    ) {
        // A null entry returns before any view is touched, so a reused row keeps whatever the
        // previous entry left on it.
        if (ralsaNia == null) return

        AppLog.i("$position $ralsaNia")

        // listType is matched against StateListType enum names, so a string naming none of them
        // gets the default layout: user info shown, no audit label, inline comments.
        val showTopTime = listType == StateListType.USER.name || listType == StateListType.MINE.name
        val isDetail = listType == StateListType.DETAIL.name
        val isMineType = listType == StateListType.MINE.name

        topTimeView.visibility = if (showTopTime) View.VISIBLE else View.GONE
        userInfoGroup.visibility = if (showTopTime) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE, so the hidden time still keeps its space in the layout; it
        // is hidden for followed authors as well as in top-time lists.
        timeView.visibility = if (showTopTime || ralsaNia.isFollowed) View.INVISIBLE else View.VISIBLE

        itemView.setOnClickListener { onItemClick(ralsaNiaListener, ralsaNia, isDetail) }

        topTimeView.text = ralsaNia.timeText

        Glide.with(avatarView.context).load(ralsaNia.avatarUrl).override(100).into(avatarView)
        // For a followed author a tap goes through onFollowClick (room opening); otherwise it
        // opens the author's social profile.
        avatarView.setOnClickListener {
            if (ralsaNia.isFollowed) {
                onFollowClick(avatarView.id, ralsaNia.userId)
            } else {
                SocialProfileActivity.start(avatarView.context, ralsaNia.userId)
            }
        }
        nicknameView.text = ralsaNia.nickname
        nicknameView.setTextColor(
            if (ralsaNia.isMember) getBrandColor() else Color.parseColor("#000000")
        )
        chipGroup.bindUserInfo(
            gender = ralsaNia.gender,
            age = ralsaNia.age,
            location = ralsaNia.city,
            memberType = if (ralsaNia.isMember) MemberType.VIP.value else MemberType.NONE.value,
        )
        // The avatar border and the clickable status go together: only a followed author who is
        // online gets both; otherwise the status listener is cleared so a reused row does not keep
        // the last entry's handler.
        val hasBorder = ralsaNia.isFollowed && ralsaNia.isOnline
        ProfileViewHelper.setAvatarBorder(avatarView, hasBorder)
        if (hasBorder) {
            statusView.setOnClickListener {
                onFollowClick(statusView.id, ralsaNia.userId)
            }
        } else {
            statusView.setOnClickListener(null)
        }
        // Live status is bound only when the user info block is visible, that is outside USER and
        // MINE lists.
        if (!showTopTime) {
            ProfileViewHelper.bindLiveStatus(
                textView = statusView,
                isVisible = ralsaNia.isLive,
                postActive = false,
                status = if (ralsaNia.isOnline) IMConnectStatus.ONLINE.value else IMConnectStatus.OFFLINE.value,
            )
        }
        TouchAreaHelper.expandTouchArea(mineAuthStatusView, 30)
        mineAuthStatusView.visibility = if (isMineType) View.VISIBLE else View.GONE
        // Label choice in MINE lists: a deleted entry shows a grey label with no action,
        // auditStatus 1 shows a red label that calls onItemLongClick with the id, auditStatus 0
        // shows a grey label, and any other status shows empty text.
        if (isMineType) {
            when {
                ralsaNia.isDeleted -> {
                    mineAuthStatusView.text = "已删除"
                    mineAuthStatusView.setTextColor(Color.parseColor("#6D7278"))
                    mineAuthStatusView.setOnClickListener(null)
                }
                ralsaNia.auditStatus == 1 -> {
                    mineAuthStatusView.text = "删除"
                    mineAuthStatusView.setTextColor(Color.parseColor("#E02020"))
                    mineAuthStatusView.setOnClickListener { ralsaNiaListener?.onItemLongClick(ralsaNia.id) }
                }
                else -> {
                    mineAuthStatusView.text = if (ralsaNia.auditStatus == 0) "审核中" else ""
                    mineAuthStatusView.setTextColor(Color.parseColor("#6D7278"))
                    mineAuthStatusView.setOnClickListener(null)
                }
            }
        }
        timeView.text = ralsaNia.timeText
        moreView.visibility = if (!isMineType) View.VISIBLE else View.GONE
        // noFastClick wraps the callback so rapid repeated taps on this button are throttled
        // before onItemDeleted is called.
        moreView.setOnClickListener {
            it.noFastClick { ralsaNiaListener?.onItemDeleted(ralsaNia.id) }
        }

        likeView.setCompoundDrawablesWithIntrinsicBounds(
            if (ralsaNia.isLiked) R.drawable.social_state_liked else R.drawable.social_state_like_normal,
            0, 0, 0
        )
        // A zero count shows the fixed label; any other count shows the number itself.
        likeView.text = if (ralsaNia.likeCount == 0) "赞" else ralsaNia.likeCount.toString()
        // An already liked entry gets no tap action on the like button; otherwise a tap reports
        // the entry id through onItemClick.
        if (ralsaNia.isLiked) {
            likeView.setOnClickListener(null)
        } else {
            likeView.setOnClickListener { ralsaNiaListener?.onItemClick(ralsaNia.id) }
        }

        commentView.text =
            if (ralsaNia.commentCount == 0) "评论" else ralsaNia.commentCount.toString()
        commentView.setOnClickListener { ralsaNiaListener?.onStateUpdated(ralsaNia) }

        // Likes are judged by the loaded list, comments by the total count, so an entry with a
        // nonzero commentCount but no loaded comments still shows the detail box.
        val hasLike = ralsaNia.likes.isNotEmpty()
        val hasComment = ralsaNia.commentCount > 0

        likeCommentDetailLayout.visibility = if (hasLike || hasComment) View.VISIBLE else View.GONE
        likeDetailView.visibility = if (hasLike) View.VISIBLE else View.GONE
        likeDetailView.text = if (hasLike) {
            // Names join with a full-width comma, and the postfix is added only when fewer names
            // are loaded than likeCount: two names loaded for five likes gives the two names plus
            // the suffix, two for two gives none.
            val likeNames = ralsaNia.likes.joinToString("，", postfix = if (ralsaNia.likes.size < ralsaNia.likeCount) "等" else "") { it.nickname }
            "${likeNames}觉得很赞"
        } else ""
        // The link to the full like list appears only in DETAIL mode and only above 30 likes; 30
        // itself does not show it.
        moreLikeView.visibility = if (ralsaNia.likeCount > 30 && isDetail) View.VISIBLE else View.GONE
        moreLikeView.setOnClickListener {
            it.noFastClick {
                StateLikeListActivity.start(moreLikeView.context, ralsaNia.id, ralsaNia.nickname)
            }
        }

        // The divider separates the like line from the comments, so it is needed only when both
        // parts are present.
        dividerView.visibility = if (hasLike && hasComment) View.VISIBLE else View.GONE

        if (isDetail) {
            // In DETAIL mode each bind commits a new StateCommentFragment into the container,
            // replacing whatever fragment was there.
            val fragment = StateCommentFragment.newInstance(ralsaNia.id)
            fm.beginTransaction()
                .replace(R.id.comment_fragment_container, fragment)
                .commit()
        } else {
            commentListView.visibility = if (hasComment) View.VISIBLE else View.GONE
            if (hasComment) {
                commentListView.adapter = CommentAdapter(ralsaNia.comments, true)
            }
            // Shown when fewer comments are loaded than the total: 3 loaded of 10 shows it, 10 of
            // 10 hides it.
            moreCommentView.visibility = if (hasComment && ralsaNia.comments.size < ralsaNia.commentCount) View.VISIBLE else View.GONE
        }

        contentTextView.visibility = if (ralsaNia.content.isNotEmpty()) View.VISIBLE else View.GONE
        contentTextView.text = ralsaNia.content

        // Voice needs both a URL and a positive duration; either missing hides the player.
        val hasVoice = ralsaNia.voiceUrl.isNotEmpty() && ralsaNia.voiceDuration > 0
        voicePlayView.visibility = if (hasVoice) View.VISIBLE else View.GONE
        if (hasVoice) {
            voicePlayView.setPlaying2(ralsaNia.isVoicePlaying)
            voicePlayView.setClickEnabled(false)
            // A running countdown is shown as is; setAudio is called only when no countdown is
            // pending.
            if (ralsaNia.voiceCountdown > 0) {
                voicePlayView.onCountdown(ralsaNia.voiceCountdown)
            } else {
                voicePlayView.setAudio(ralsaNia.voiceUrl, ralsaNia.voiceDuration)
            }
            // The player's own clicks are disabled above, so taps reach this listener, which
            // reports the adapter position and voice URL.
            voicePlayView.setOnClickListener { ralsaNiaListener?.onCommentReply(position, ralsaNia.voiceUrl) }
        }

        if (ralsaNia.galleryItems.isNotEmpty()) {
            galleryList.visibility = View.VISIBLE

            val layoutManager = GridLayoutManager(galleryList.context, 3)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With three columns, a single image takes two spans and any larger set takes
                    // one each: one item fills two thirds of the row, four items lay out three and
                    // one.
                    return if (ralsaNia.galleryItems.size == 1) 2 else 1
                }
            }

            val adapter = GalleryAdapter()

            galleryList.layoutManager = layoutManager
            galleryList.adapter = adapter
            // Taps on empty space in the gallery act as a tap on the row itself.
            galleryList.setOnEmptyTapListener(object : NoTouchRecyclerView.OnEmptyTapListener {
                override fun onEmptyTap() {
                    onItemClick(ralsaNiaListener, ralsaNia, isDetail)
                }
            })

            val uiList = ralsaNia.galleryItems.buildGalleryModels()
            // The pager gets the gallery position of the tapped item and the full model list built
            // above.
            adapter.setOnItemClickListener { view, position ->
                GalleryPagerActivity.start(galleryList.context, "", position, uiList)
            }
            adapter.appendAll(ralsaNia.galleryItems)
        } else {
            galleryList.visibility = View.GONE
        }
        wxGiftIconView.visibility = if (ralsaNia.wxGiftType == 1) View.VISIBLE else View.GONE
    }

    /**
     * Returns without navigating when FastClickGuard reports a fast repeat for this view id;
     * otherwise opens the user's room through ActivityNavigator, passing the id as a string.
     */
    fun onFollowClick(viewId: Int, userId: Int) {
        if (FastClickGuard.isFastDoubleClick(viewId)) return
        ActivityNavigator.openRoomIfAllowed(userId.toString())
    }

    /**
     * Maps each gallery item to a pager model in the same order, turning its duration into a
     * string and giving each the same placeholder drawable.
     */
    fun List<GalleryItem>.buildGalleryModels(): ArrayList<GalleryUiModel> {
        return ArrayList<GalleryUiModel>().apply {
            for (item in this@buildGalleryModels) {
                add(
                    GalleryUiModel(
                        url = item.url,
                        duration = item.duration.toString(),
                        cover = item.cover,
                        placeholder = R.drawable.dating_photo_placeholder,
                    )
                )
            }
        }
    }

    /**
     * Row taps are forwarded through onStateUpdated only outside DETAIL mode and only when a
     * listener was given; in DETAIL mode they do nothing.
     */
    private fun onItemClick(
        ralsaNiaListener: RalsaNiaListener?,
        ralsaNia: RalsaNia,
        isDetail: Boolean
    ) {
        if (!isDetail && ralsaNiaListener != null) {
            ralsaNiaListener.onStateUpdated(ralsaNia)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the item view to its parent
         * itself.
         */
        fun create(parent: ViewGroup): RalsaNiaViewHolder {
            return RalsaNiaViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_social_state, parent, false)
            )
        }
    }

}

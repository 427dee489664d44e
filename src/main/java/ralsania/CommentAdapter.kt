/*
 * Binds each StateComment to a comment row with avatar, nickname, member badge, body and formatted
 * time. The body is either one emotion image or parsed text, chosen per item by whether
 * EmotionParser returns a resource id. Each bind therefore sets the visibility of both views, so a
 * recycled row never keeps the other layout.
 */
package ralsania

import android.graphics.Color
import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.util.AvatarUrlHelper
import emotion.EmotionParser
import util.getBrandColor
import app.util.hasMembership
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.ivp.core.widget.MemberBadge
import com.yiqizhumeng.wm.R
import time.TimeFormatter

/**
 * When restrictContentTwoLines is true, text comments are capped at two lines; otherwise they have
 * no line limit.
 */
class CommentAdapter(
    list: List<StateComment> = ArrayList(),
    private val restrictContentTwoLines: Boolean
) : BaseListAdapter<StateComment>(list) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_social_state_comment
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: StateComment) {
        val avatar = holder.findImageView(R.id.avatar)
        val nickname = holder.findTextView(R.id.nickname)
        val memberBadge = holder.getView(com.faceunity.nama.R.id.member_badge) as MemberBadge
        val comment = holder.findTextView(R.id.comment)
        val gifEmotion = holder.findImageView(R.id.gif_emotion)
        val commentTime = holder.findTextView(R.id.comment_time)
        ImageUtils.loadImageIfContextPresent(
            avatar.context,
            avatar,
            AvatarUrlHelper.resolveUrl(item.avatar)
        )
        val isMember = hasMembership(item.vipType)
        nickname.text = item.nickname
        // Members, as hasMembership judges vipType, get the brand colour; everyone else gets one
        // fixed colour.
        nickname.setTextColor(if (isMember) getBrandColor() else Color.parseColor("#6D7278"))
        memberBadge.setType(item.vipType)
        val resourceId = EmotionParser.getEmotionResId(item.content)
        // A positive id shows only the emotion image; zero or below falls through to text.
        if (resourceId > 0) {
            gifEmotion.visibility = View.VISIBLE
            comment.visibility = View.GONE
            ImageUtils.loadResourceImageArgb(gifEmotion.context, gifEmotion, resourceId)
        } else {
            gifEmotion.visibility = View.GONE
            comment.visibility = View.VISIBLE
            comment.setMaxLines(if (restrictContentTwoLines) 2 else Int.MAX_VALUE)
            // Render an optional reply prefix
            var commentPrefix = ""
            // Both reply fields must be non-null; if only one is set, no prefix is shown.
            if (item.replyUserId != null && item.replyNickName != null) {
                commentPrefix = "回复：" + item.replyNickName + " "
            }
            // Prefix and content are parsed as one string, so the prefix goes through emotion
            // parsing too.
            comment.text = EmotionParser.parseEmotions(
                comment.resources, commentPrefix + item.content
            )
        }
        commentTime.text = TimeFormatter.format(item.showAddTime)
    }
}

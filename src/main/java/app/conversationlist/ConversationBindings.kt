package app.conversationlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.common.LevelIconHelper
import app.image2.ImageUtils
import app.util.AvatarUrlHelper
import com.opensource.svgaplayer.SVGAImageView
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import emotion.EmotionParser

/**
 * Binding adapters of a conversation-list row (item_conversation_list): the peer's avatar and
 * level badge, the blocked mark, the latest message or entry text, the intimacy tag and the time.
 */
object ConversationBindings {

    /** The peer's avatar (a local resource when the peer has one), or the default avatar. */
    @JvmStatic
    @BindingAdapter("conversationAvatar")
    fun bindAvatar(view: ImageView, item: ConversationInfo?) {
        val user = item?.peerUser
        if (user != null && user.avatarResId != 0) {
            view.setImageResource(user.avatarResId)
        } else {
            ImageUtils.loadImageWithFallback(
                view.context,
                view,
                AvatarUrlHelper.resolveUrl(user?.avatar),
                R.drawable.ivp_common_default_avatar_80,
            )
        }
    }

    /** The peer's level badge: host level for aliases (hosts), wealth level otherwise. */
    @JvmStatic
    @BindingAdapter("conversationLevel")
    fun bindLevel(view: ImageView, item: ConversationInfo?) {
        val icon = when {
            item == null || item.operator -> 0
            item.peerUser.alias -> LevelIconHelper.hostIcon(item.peerUser.level)
            else -> LevelIconHelper.richIcon(item.peerUser.richlevel)
        }
        if (icon == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(icon)
            view.visibility = View.VISIBLE
        }
    }

    /** The blocked mark, shown when the conversation's status is not "normal". */
    @JvmStatic
    @BindingAdapter("conversationShield")
    fun bindShield(view: ImageView, item: ConversationInfo?) {
        view.visibility = if (item != null && item.status != "normal") View.VISIBLE else View.GONE
    }

    /** The animated avatar frame, shown and played for members (vipType above 0). */
    @JvmStatic
    @BindingAdapter("conversationSvga")
    fun bindSvga(view: SVGAImageView, item: ConversationInfo?) {
        if (item != null && item.peerUser.vipType > 0) {
            view.visibility = View.VISIBLE
            view.startAnimation()
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * The entry's own text (draft) or else the latest message's, each held with its six-character
     * message tag, shown without it as the pop card shows it (MessageDialogActivity).
     */
    @JvmStatic
    @BindingAdapter("conversationContent")
    fun bindContent(view: TextView, item: ConversationInfo?) {
        val text = item?.draft?.ifEmpty { item.content }.orEmpty()
        view.text = EmotionParser.parse(view.resources, text.drop(6))
    }

    /** The intimacy tag, shown for a peer (not an official account) whose level is 1 or more. */
    @JvmStatic
    @BindingAdapter("conversationIntimate")
    fun bindIntimate(view: TextView, user: IMUser?) {
        view.visibility = if (user != null && user.level >= 1 && !user.operator) View.VISIBLE else View.GONE
    }

    /** The formatted time of the latest message; hidden when there is none. */
    @JvmStatic
    @BindingAdapter("conversationTime")
    fun bindTime(view: TextView, time: String?) {
        view.text = time.orEmpty()
        view.visibility = if (time.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

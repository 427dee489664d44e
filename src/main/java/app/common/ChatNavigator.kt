package app.common

import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.IMUser
import app.im.ImIdentityHelper
import io.rong.imlib.model.Conversation

/**
 * Opens a private conversation from places that only know the peer's IM target id (the daily task
 * list's "chat" task).
 */
object ChatNavigator {

    /** The numeric user id in an IM target id ("etp123" gives 123); 0 when there is none. */
    fun parseTargetId(targetId: String): Int =
        ImIdentityHelper.stripAliasPrefix(targetId).toIntOrNull() ?: 0

    /**
     * Opens the private conversation with [userId] by ConversationActivity's route; the peer has
     * the identity opposite to the current user's. [from] tells the conversation where it was
     * opened from.
     */
    fun go2PrivateChat(userId: Int, from: Int) {
        val imUser = IMUser(
            id = userId.toLong(),
            imUserId = ImIdentityHelper.formatImId(userId, !ImIdentityHelper.isCurrentUserAlias()),
        )
        ARouter.getInstance().build("/rong/activity/conversation")
            .withParcelable("target_user", imUser)
            .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
            .withInt("from", from)
            .navigation()
    }
}

/*
 * Converts StateItem objects into RalsaNia objects field by field. The list form applies the
 * single-item form to each element in order, so the output has the same length and order as the
 * input.
 */
package mapper

import com.welvidor.ivp.core.api.model.StateItem
import com.welvidor.natives.ivp.ralsania.data.RalsaNia

/**
 * Turns the server's states (StateListResponse.list) into the RalsaNia rows the state lists page
 * through. Missing texts become "", missing lists empty; authStatus becomes auditStatus.
 */
object SocialStateMapper {

    /**
     * A null list yields an empty list rather than null, so callers never have to check for null.
     */
    @JvmStatic
    fun map(list: List<StateItem>?): List<RalsaNia> = list.orEmpty().map(::map)

    /**
     * Numbers and flags pass through unchanged, and only the text and list fields get defaults.
     * userId, id and the counts are copied as they come, so any value the server sends, zero
     * included, reaches the row as is.
     */
    @JvmStatic
    fun map(item: StateItem): RalsaNia = RalsaNia(
        userId = item.userId,
        avatar = item.avatar.orEmpty(),
        nickname = item.nickname.orEmpty(),
        gender = item.gender.orEmpty(),
        age = item.age,
        area = item.area.orEmpty(),
        signature = item.signature.orEmpty(),
        bbb = item.bbb.orEmpty(),
        stateType = item.stateType,
        gallery = item.gallery.orEmpty(),
        chosenFearName = item.chosenFearName.orEmpty(),
        isVoice = item.isVoice,
        charm = item.charm,
        fans = item.fans,
        relation = item.relation,
        levels = item.levels,
        isFemale = item.isFemale,
        comments = item.comments.orEmpty(),
        likers = item.likers.orEmpty(),
        id = item.id,
        content = item.content.orEmpty(),
        voiceUrl = item.voiceUrl.orEmpty(),
        voiceDuration = item.voiceDuration,
        likeCount = item.likeCount,
        isLiked = item.isLiked,
        commentCount = item.commentCount,
        isFollowed = item.isFollowed,
        isOnline = item.isOnline,
        isLive = item.isLive,
        liveType = item.liveType,
        isMember = item.isMember,
        isDeleted = item.isDeleted,
        auditStatus = item.authStatus,
        wxGiftType = item.wxGiftType,
    )
}

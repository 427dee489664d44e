package com.welvidor.natives.ivp.ralsania.data

import android.os.Parcelable
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.ivp.core.api.model.StateLikeBean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One state (a user's post) as the state lists show it: its author, its text, voice and gallery,
 * who liked it and its comments, and the row's own state (liked, followed, deleted, voice playback).
 * Built from the server's states by the state mappers, or by MockDataFactory. Parcelable, so it
 * travels in fragment arguments ("state_item") and in the detail screen's result
 * ("updated_state"); the playback fields are not parcelled.
 *
 * Some values are read under a second name by the list rows: [avatarUrl] is [avatar], [city] is
 * [area], [level] is [levels], [timeText] is [chosenFearName] (e.g. "2天前"), [galleryItems] is
 * [gallery], [likes] is [likers] and [stateId] is [id].
 */
@Parcelize
data class RalsaNia(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val gender: String,
    val age: Int,
    val area: String,
    val signature: String,
    val bbb: String,
    val stateType: Int,
    val gallery: List<GalleryItem>,
    val chosenFearName: String,
    val isVoice: Boolean,
    val charm: Int,
    val fans: Int,
    val relation: Int,
    val levels: Int,
    val isFemale: Int,
    val comments: List<StateComment>,
    val likers: List<StateLikeBean>,
    val id: Int = 0,
    val content: String = "",
    val voiceUrl: String = "",
    val voiceDuration: Int = 0,
    var likeCount: Int = 0,
    var isLiked: Boolean = false,
    val commentCount: Int = 0,
    var isFollowed: Boolean = false,
    val isOnline: Boolean = false,
    val isLive: Boolean = false,
    val liveType: Int = 0,
    val isMember: Boolean = false,
    var isDeleted: Boolean = false,
    val auditStatus: Int = 0,
    val wxGiftType: Int = 0,
) : Parcelable {

    /** Seconds of this state's voice played so far; 0 when it is not playing. */
    @IgnoredOnParcel
    var progress: Int = 0

    /** Whether this state's voice is the one playing now. */
    @IgnoredOnParcel
    var isPlaying: Boolean = false

    val stateId: Int
        get() = id

    val avatarUrl: String
        get() = avatar

    val city: String
        get() = area

    val level: Int
        get() = levels

    val timeText: String
        get() = chosenFearName

    val galleryItems: List<GalleryItem>
        get() = gallery

    val likes: List<StateLikeBean>
        get() = likers

    val isVoicePlaying: Boolean
        get() = isPlaying

    /** Seconds of the voice still to play once playback has begun, else 0. */
    val voiceCountdown: Int
        get() = if (progress > 0) (voiceDuration - progress).coerceAtLeast(0) else 0

    /** Whether the current user has greeted this state's author from the list; not parcelled. */
    @IgnoredOnParcel
    var isGreeted: Boolean = false
}

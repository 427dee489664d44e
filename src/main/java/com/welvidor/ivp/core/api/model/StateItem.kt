package com.welvidor.ivp.core.api.model

/**
 * One state (news feed post) from StateListResponse.list or the news-detail request. The fields
 * after authStatus are the post and its author as the state lists show them (copied one to one
 * into RalsaNia by mapper.SocialStateMapper); any the server leaves out stay null or 0.
 */
data class StateItem(
    var authStatus: Int,
    val userId: Int = 0,
    val avatar: String? = null,
    val nickname: String? = null,
    val gender: String? = null,
    val age: Int = 0,
    val area: String? = null,
    val signature: String? = null,
    val bbb: String? = null,
    val stateType: Int = 0,
    val gallery: List<GalleryItem>? = null,
    val chosenFearName: String? = null,
    val isVoice: Boolean = false,
    val charm: Int = 0,
    val fans: Int = 0,
    val relation: Int = 0,
    val levels: Int = 0,
    val isFemale: Int = 0,
    val comments: List<StateComment>? = null,
    val likers: List<StateLikeBean>? = null,
    val id: Int = 0,
    val content: String? = null,
    val voiceUrl: String? = null,
    val voiceDuration: Int = 0,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    val commentCount: Int = 0,
    val isFollowed: Boolean = false,
    val isOnline: Boolean = false,
    val isLive: Boolean = false,
    val liveType: Int = 0,
    val isMember: Boolean = false,
    val isDeleted: Boolean = false,
    val wxGiftType: Int = 0,
)

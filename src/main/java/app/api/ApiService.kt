package app.api

import com.welvidor.ivp.core.api.model.ActivityResponse
import com.welvidor.ivp.core.api.model.AtMessagesResponse
import com.welvidor.ivp.core.api.model.AudioAliasResponse
import com.welvidor.ivp.core.api.model.AudioAnswerResponse
import com.welvidor.ivp.core.api.model.AudioAppraiseListResponse
import com.welvidor.ivp.core.api.model.AudioCallHistoryResponse
import com.welvidor.ivp.core.api.model.AudioConfigResponse
import com.welvidor.ivp.core.api.model.TorlaZaListResponse
import com.welvidor.ivp.core.api.model.AudioHangUpResponse
import com.welvidor.ivp.core.api.model.AudioInviteResponse
import com.welvidor.ivp.core.api.model.AudioProfileResponse
import com.welvidor.ivp.core.api.model.AudioSendGiftResponse
import com.welvidor.ivp.core.api.model.AudioUploadImageResponse
import com.welvidor.ivp.core.api.model.AuditingHintResponse
import com.welvidor.ivp.core.api.model.CallHistoryResponse
import com.welvidor.ivp.core.api.model.CallPriceResponse
import com.welvidor.ivp.core.api.model.CardProfileResponse
import com.welvidor.ivp.core.api.model.ChargePriceResponse
import com.welvidor.ivp.core.api.model.ChargeSettingResponse
import com.welvidor.ivp.core.api.model.CharmInfoResponse
import com.welvidor.ivp.core.api.model.ChooseGreetingResponse
import com.welvidor.ivp.core.api.model.ChooseGreetingStatusResponse
import com.welvidor.ivp.core.api.model.ChooseVideoListResponse
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.DailyTaskListResponse
import com.welvidor.ivp.core.api.model.DatingListResponse
import com.welvidor.ivp.core.api.model.DeletableConversationIdListResponse
import com.welvidor.ivp.core.api.model.DirectCallResponse
import com.welvidor.ivp.core.api.model.FaceUParamsResponse
import com.welvidor.ivp.core.api.model.FemaleTaskResponse
import com.welvidor.ivp.core.api.model.GetFreeMinuteResponse
import com.welvidor.ivp.core.api.model.GiftRewardResponse
import com.welvidor.ivp.core.api.model.GiftStoreResponse
import com.welvidor.ivp.core.api.model.GrabRedPacketResponse
import com.welvidor.ivp.core.api.model.GrabRedPacketResultResponse
import com.welvidor.ivp.core.api.model.GroupGreetConfigResponse
import com.welvidor.ivp.core.api.model.GroupGreetDetailResponse
import com.welvidor.ivp.core.api.model.GroupGreetEntryResponse
import com.welvidor.ivp.core.api.model.GroupGreetHistoryResponse
import com.welvidor.ivp.core.api.model.HeartbeatResponse
import com.welvidor.ivp.core.api.model.HostDisturbResponse
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.IntimateListResponse
import com.welvidor.ivp.core.api.model.InviteCallResponse
import com.welvidor.ivp.core.api.model.LatestMessageResponse
import com.welvidor.ivp.core.api.model.LimitedTaskResponse
import com.welvidor.ivp.core.api.model.MainPageDialogOrderResponse
import com.welvidor.ivp.core.api.model.MemberInfoResponse
import com.welvidor.ivp.core.api.model.MemberVisitorResponse
import com.welvidor.ivp.core.api.model.MessageOrCallRewardResponse
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import com.welvidor.ivp.core.api.model.MyProfileResponse
import com.welvidor.ivp.core.api.model.MyRollerDrawRecordResponse
import com.welvidor.ivp.core.api.model.NewUserGreetingListResponse
import com.welvidor.ivp.core.api.model.ZaltatraTaskResponse
import com.welvidor.ivp.core.api.model.OnlineDurationResponse
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.core.api.model.RealCertificateDataResponse
import com.welvidor.ivp.core.api.model.RealNameResponse
import com.welvidor.ivp.core.api.model.ReceiveStoreGiftResponse
import com.welvidor.ivp.core.api.model.RechargeTaskResponse
import com.welvidor.ivp.core.api.model.RedPacketRankResponse
import com.welvidor.ivp.core.api.model.RewardInfo
import com.welvidor.ivp.core.api.model.RollerDrawRecordResponse
import com.welvidor.ivp.core.api.model.RollerInfoResponse
import com.welvidor.ivp.core.api.model.RollerPrizeResponse
import com.welvidor.ivp.core.api.model.SendRedPacketResponse
import com.welvidor.ivp.core.api.model.SendStoreGiftResponse
import com.welvidor.ivp.core.api.model.SendUserDisturbMsgResponse
import com.welvidor.ivp.core.api.model.SignInInfoResponse
import com.welvidor.ivp.core.api.model.SignInResponse
import com.welvidor.ivp.core.api.model.SimpleMessage
import com.welvidor.ivp.core.api.model.SocialAuditStatusResponse
import com.welvidor.ivp.core.api.model.SocialFocusStatusResponse
import com.welvidor.ivp.core.api.model.SocialProfileResponse
import com.welvidor.ivp.core.api.model.RalsaNiaBannerResponse
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.ivp.core.api.model.StateItem
import com.welvidor.ivp.core.api.model.StateLike
import com.welvidor.ivp.core.api.model.StateListResponse
import com.welvidor.ivp.core.api.model.SubmitWxForGiftResponse
import com.welvidor.ivp.core.api.model.TagListResponse
import com.welvidor.ivp.core.api.model.TaskPointResponse
import com.welvidor.ivp.core.api.model.UploadMediaResponse
import com.welvidor.ivp.core.api.model.VideoFreeMinuteResponse
import com.welvidor.ivp.core.api.model.VideoMatchFreeResponse
import com.welvidor.ivp.core.api.model.VisitorListResponse
import com.welvidor.ivp.core.api.model.WxGiftResponse
import com.welvidor.ivp.core.api.model.WxGiftStatusResponse
import com.welvidor.ivp.core.data.WeltaRixResponse
import com.welvidor.natives.ivp.common.bean.CommonListResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.response.CustomGreetingInfoResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit API interface for the app's endpoints.
 *
 * EN: Retrofit API interface for the app's endpoints. All endpoints return [ResponseInfo] wrappers.
 */
interface ApiService {

    // region Chat/IM — Friends & Contacts

    /**
     * Fetches the list of friends for the current user.
     *
     * EN: Fetches the list of friends for the current user.
     */
    @POST("v1/follow/user/friends")
    fun getFriendsList(@Body body: RequestBody): Observable<ResponseInfo<IMContactListResponse>>

    /**
     * Fetches the list of fans for the current user.
     *
     * EN: Fetches the list of fans for the current user.
     */
    @POST("v1/follow/user/fans")
    fun getFansList(@Body body: RequestBody): Observable<ResponseInfo<IMContactListResponse>>

    /**
     * Fetches the list of follows for the current user.
     *
     * EN: Fetches the list of follows for the current user.
     */
    @POST("v1/follow/user/follows")
    fun getFollowsList(@Body body: RequestBody): Observable<ResponseInfo<IMContactListResponse>>

    // endregion

    // region Chat/IM — Auto-Chat Greeting

    /**
     * Fetches the auto-chat greeting definition.
     *
     * EN: Fetches the auto-chat greeting definition.
     */
    @POST("v1/autoChatDef/get")
    fun getAutoChatDef(@Body body: RequestBody): Observable<ResponseInfo<CustomGreetingInfoResponse>>

    /**
     * Saves a custom auto-chat greeting definition.
     *
     * EN: Saves a custom auto-chat greeting definition.
     */
    @POST("v1/autoChatDef/save")
    fun saveAutoChatDef(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    // endregion

    // region Chat/IM — Media Upload & Gifts

    /**
     * Fetches the COS credential for media upload.
     *
     * EN: Fetches the COS credential for media upload.
     */
    @POST("v1/cos/token")
    fun getCosToken(@Body body: RequestBody): Observable<ResponseInfo<Credential>>

    /**
     * Creates a video album entry.
     *
     * EN: Creates a video album entry.
     */
    @POST("v1/videoalbum/create")
    fun createVideoAlbum(@Body body: RequestBody): Observable<ResponseInfo<UploadMediaResponse>>

    /**
     * Fetches the gift list.
     *
     * EN: Fetches the gift list.
     */
    @POST("v1/gift/giftListNew")
    suspend fun getGiftListNew(@Body body: RequestBody): ResponseInfo<WeltaRixResponse>

    /**
     * Sends a gift.
     *
     * EN: Sends a gift.
     */
    @POST("v1/gift/send")
    fun sendGift(@Body body: RequestBody): Observable<ResponseInfo<AudioSendGiftResponse>>

    // endregion

    // region Chat/IM — Auth, Profile & Settings

    /**
     * Fetches the real-name certification parameters.
     *
     * EN: Fetches the real-name certification parameters.
     */
    @POST("v1/auth/getAuthParams")
    fun getAuthParams(@Body body: RequestBody): Observable<ResponseInfo<RealCertificateDataResponse>>

    /**
     * Submits the certification result to the server.
     *
     * EN: Submits the certification result to the server.
     */
    @POST("v1/auth/submitAuthResult")
    fun submitAuthResult(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the current user's profile information.
     *
     * EN: Fetches the current user's profile information.
     */
    @POST("v1/user/profile")
    fun getMyProfile(@Body body: RequestBody): Observable<ResponseInfo<MyProfileResponse>>

    /**
     * Fetches a user's card profile.
     *
     * EN: Fetches a user's card profile.
     */
    @POST("v1/user/card/profile")
    fun getCardProfile(@Body body: RequestBody): Observable<ResponseInfo<CardProfileResponse>>

    /**
     * Fetches the current user's basic info.
     *
     * EN: Fetches the current user's basic info.
     */
    @POST("v1/user/basic")
    fun getBasicInfo(@Body body: RequestBody): Observable<ResponseInfo<MyBasicInfoResponse>>

    /**
     * Fetches a user info list.
     *
     * EN: Fetches a user info list.
     */
    @POST("/v1/user/infoList")
    fun getUserInfoList(@Body body: RequestBody): Observable<ResponseInfo<IMUserListResponse>>

    /**
     * Fetches the host's profile.
     *
     * EN: Fetches the host's profile.
     */
    @POST("v1/userinfo/emcee")
    fun getEmceeProfile(@Body body: RequestBody): Observable<ResponseInfo<AudioProfileResponse>>

    /**
     * Fetches another user's detail profile.
     *
     * EN: Fetches another user's detail profile.
     */
    @POST("v1/user/other/detail")
    fun getOtherUserDetail(@Body body: RequestBody): Observable<ResponseInfo<SocialProfileResponse>>

    /**
     * Fetches the gift storage list.
     *
     * EN: Fetches the gift storage list.
     */
    @POST("v1/user/storage/list")
    suspend fun getStorageList(@Body body: RequestBody): ResponseInfo<GiftStoreResponse>

    /**
     * Sets the hidden recharge setting.
     *
     * EN: Sets the hidden recharge setting.
     */
    @POST("/v1/hidden/set/recharge")
    suspend fun setHiddenRecharge(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sets the hidden geo setting.
     *
     * EN: Sets the hidden geo setting.
     */
    @POST("/v1/hidden/set/geo")
    suspend fun setHiddenGeo(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sets the hidden gift setting.
     *
     * EN: Sets the hidden gift setting.
     */
    @POST("/v1/hidden/set/gift")
    suspend fun setHiddenGift(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Fetches the greeting popup dialog order.
     *
     * EN: Fetches the greeting popup dialog order.
     */
    @POST("/v1/user/greeting/popWindow")
    suspend fun getGreetingPopWindow(@Body body: RequestBody): ResponseInfo<MainPageDialogOrderResponse>

    // endregion

    // region Chat/IM — Disturb

    /**
     * Fetches the disturb settings.
     *
     * EN: Fetches the disturb settings.
     */
    @POST("v1/disturb/get")
    fun getDisturbConfig(@Body body: RequestBody): Observable<ResponseInfo<AudioConfigResponse>>

    /**
     * Sets the audio disturb setting.
     *
     * EN: Sets the audio disturb setting.
     */
    @POST("v1/disturb/setAudioDisturb")
    suspend fun setAudioDisturb(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sets the video disturb setting.
     *
     * EN: Sets the video disturb setting.
     */
    @POST("v1/disturb/setVideoDisturb")
    suspend fun setVideoDisturb(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sets the user disturb setting.
     *
     * EN: Sets the user disturb setting.
     */
    @POST("v1/disturb/user/setUp")
    fun setUserDisturb(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    // endregion

    // region Chat/IM — Call History & Income

    /**
     * Fetches the call history.
     *
     * EN: Fetches the call history.
     */
    @POST("/v1/invite/logs")
    fun getInviteLogs(@Body body: RequestBody): Observable<ResponseInfo<CallHistoryResponse>>

    /**
     * Fetches the audio call history.
     *
     * EN: Fetches the audio call history.
     */
    @POST("v1/invite/history")
    fun getInviteHistory(@Body body: RequestBody): Observable<ResponseInfo<AudioCallHistoryResponse>>

    /**
     * Fetches voice call income.
     *
     * EN: Fetches voice call income.
     */
    @POST("/v1/income/getVoice")
    fun getVoiceIncome(@Body body: RequestBody): Observable<ResponseInfo<MessageOrCallRewardResponse>>

    /**
     * Fetches gift income.
     *
     * EN: Fetches gift income.
     */
    @POST("/v1/income/getGift")
    fun getGiftIncome(@Body body: RequestBody): Observable<ResponseInfo<GiftRewardResponse>>

    /**
     * Fetches message income.
     *
     * EN: Fetches message income.
     */
    @POST("/v1/income/getLetter")
    fun getLetterIncome(@Body body: RequestBody): Observable<ResponseInfo<MessageOrCallRewardResponse>>

    /**
     * Fetches today's income.
     *
     * EN: Fetches today's income.
     */
    @POST("/v1/income/getToday")
    suspend fun getTodayIncome(@Body body: RequestBody): ResponseInfo<RewardInfo>

    // endregion

    // region Chat/IM — Appraisal & Call Simulation

    /**
     * Fetches the appraisal list.
     *
     * EN: Fetches the appraisal list.
     */
    @POST("v1/invite/commentList")
    fun getInviteCommentList(@Body body: RequestBody): Observable<ResponseInfo<AudioAppraiseListResponse>>

    /**
     * Submits an appraisal.
     *
     * EN: Submits an appraisal.
     */
    @POST("v1/invite/comment")
    fun commentInvite(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Simulated call: send a simulate invite.
     *
     * EN: Simulated call: send a simulate invite.
     */
    @POST("/v1/invite/simulate/send")
    fun sendSimulateInvite(@Body body: RequestBody): Observable<ResponseInfo<InviteCallResponse>>

    /**
     * Simulated call: cancel a simulate invite.
     *
     * EN: Simulated call: cancel a simulate invite.
     */
    @POST("/v1/invite/simulate/cancel")
    fun cancelSimulateInvite(@Body body: RequestBody): Observable<ResponseInfo<InviteCallResponse>>

    /**
     * Simulated call: reject a simulate invite.
     *
     * EN: Simulated call: reject a simulate invite.
     */
    @POST("/v1/invite/simulate/reject")
    fun rejectSimulateInvite(@Body body: RequestBody): Observable<ResponseInfo<InviteCallResponse>>

    // endregion

    // region Chat/IM — Calls

    /**
     * Sends a call invite to one user.
     *
     * EN: Sends a call invite to one user.
     */
    @POST("v1/invite/sent/one")
    fun sendOneInvite(@Body body: RequestBody): Observable<ResponseInfo<DirectCallResponse>>

    /**
     * Returns the chat price.
     *
     * EN: Returns the chat price.
     */
    @POST("/v1/user/chatPrice")
    suspend fun getChatPrice(@Body body: RequestBody): ResponseInfo<CallPriceResponse>

    /**
     * Accepts a call invite.
     *
     * EN: Accepts a call invite.
     */
    @POST("v1/invite/recvJoin/one")
    fun receiveJoinInvite(@Body body: RequestBody): Observable<ResponseInfo<AudioAnswerResponse>>

    /**
     * Sends a call invite to multiple users.
     *
     * EN: Sends a call invite to multiple users.
     */
    @POST("v1/invite/sent/more")
    fun sendMoreInvite(@Body body: RequestBody): Observable<ResponseInfo<AudioInviteResponse>>

    /**
     * Hangs up a call.
     *
     * EN: Hangs up a call.
     */
    @POST("v1/invite/hangup")
    fun hangUpInvite(@Body body: RequestBody): Observable<ResponseInfo<AudioHangUpResponse>>

    /**
     * Fetches the current user's audio alias.
     *
     * EN: Fetches the current user's audio alias.
     */
    @POST("v1/alias/mine")
    fun getMyAlias(@Body body: RequestBody): Observable<ResponseInfo<AudioAliasResponse>>

    /**
     * Signals that the talk has started.
     *
     * EN: Signals that the talk has started.
     */
    @POST("v1/invite/talkStart")
    fun startTalk(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Sends a call greeting.
     *
     * EN: Sends a call greeting.
     */
    @POST("v1/invite/greet")
    fun greetInvite(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Sends a heartbeat for a running call.
     *
     * EN: Sends a heartbeat for a running call.
     */
    @POST("v1/invite/keepLive")
    fun keepInviteAlive(@Body body: RequestBody): Observable<ResponseInfo<HeartbeatResponse>>

    /**
     * Sends the talk-start callback for an invite.
     *
     * EN: Sends the talk-start callback for an invite.
     */
    @POST("v1/invite/talkStart/callback")
    suspend fun talkStartCallback(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Cancels an outgoing call invite.
     *
     * EN: Cancels an outgoing call invite.
     */
    @POST("v1/invite/callCancel")
    fun cancelCall(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the call greeting list.
     *
     * EN: Fetches the call greeting list.
     */
    @POST("v1/invite/greetList")
    fun getInviteGreetList(@Body body: RequestBody): Observable<ResponseInfo<TorlaZaListResponse>>

    /**
     * Fetches the IDs of deletable conversations.
     *
     * EN: Fetches the IDs of deletable conversations.
     */
    @POST("/v1/user/checkReply")
    suspend fun checkReply(@Body body: RequestBody): ResponseInfo<DeletableConversationIdListResponse>

    // endregion

    // region Chat/IM — Alias Disturb

    /**
     * Fetches the host disturb setting.
     *
     * EN: Fetches the host disturb setting.
     */
    @POST("v1/alias/disturb/get")
    suspend fun getAliasDisturb(@Body body: RequestBody): ResponseInfo<HostDisturbResponse>

    /**
     * Sets the host disturb setting.
     *
     * EN: Sets the host disturb setting.
     */
    @POST("v1/alias/disturb/set")
    suspend fun setAliasDisturb(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Chat/IM — Setup

    /**
     * Submits a setup report.
     *
     * EN: Submits a setup report.
     */
    @POST("v1/setup/report")
    fun reportSetup(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Saves the recommend setup.
     *
     * EN: Saves the recommend setup.
     */
    @POST("/v1/user/saveRecommendSetup")
    suspend fun saveRecommendSetup(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sends a feedback text (the feedback screen's send button). No file of the app names the
     * server's feedback call, so its path is this build's.
     */
    @POST("/v1/user/feedback")
    suspend fun submitFeedback(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Chat/IM — Online Duration

    /**
     * Checks the online duration.
     *
     * EN: Checks the online duration.
     */
    @POST("v1/online/check")
    fun checkOnlineDuration(@Body body: RequestBody): Observable<ResponseInfo<OnlineDurationResponse>>

    // endregion

    // region Audit, VIP & Sign-In

    /**
     * Fetches the audit status of the current user profile.
     *
     * EN: Fetches the audit status of the current user profile.
     */
    @POST("v1/user/getUserStatus")
    fun getUserStatus(@Body body: RequestBody): Observable<ResponseInfo<SocialAuditStatusResponse>>

    /**
     * Fetches the VIP info.
     *
     * EN: Fetches the VIP info.
     */
    @POST("v1/vip/getInfo")
    fun getVipInfo(@Body body: RequestBody): Observable<ResponseInfo<MemberVisitorResponse>>

    /**
     * Fetches the sign-in info.
     *
     * EN: Fetches the sign-in info.
     */
    @POST("v1/sign/info")
    suspend fun getSignInfo(@Body body: RequestBody): ResponseInfo<SignInInfoResponse>

    /**
     * Fetches VIP visitor list.
     *
     * EN: Fetches VIP visitor list.
     */
    @POST("v1/vip/getVisitorList")
    fun getVisitorList(@Body body: RequestBody): Observable<ResponseInfo<VisitorListResponse>>

    /**
     * Fetches the activity list.
     *
     * EN: Fetches the activity list.
     */
    @POST("/v1/task/page/activityList")
    suspend fun getActivityList(@Body body: RequestBody): ResponseInfo<ActivityResponse>

    /**
     * Checks the native task points.
     *
     * EN: Checks the native task points.
     */
    @POST("/v1/task/native/check")
    suspend fun getNativeTaskPoints(@Body body: RequestBody): ResponseInfo<TaskPointResponse>

    /**
     * Performs the sign-in.
     *
     * EN: Performs the sign-in.
     */
    @POST("v1/sign/signIn")
    suspend fun signIn(@Body body: RequestBody): ResponseInfo<SignInResponse>

    /**
     * Gains the sign-in free minutes.
     *
     * EN: Gains the sign-in free minutes.
     */
    @POST("v1/sign/gain/free/minute")
    suspend fun gainSignFreeMinute(@Body body: RequestBody): ResponseInfo<GetFreeMinuteResponse>

    /**
     * Fetches the call free-minute info.
     *
     * EN: Fetches the call free-minute info.
     */
    @POST("/v1/invite/call/free/minute")
    suspend fun getCallFreeMinute(@Body body: RequestBody): ResponseInfo<VideoFreeMinuteResponse>

    // endregion

    // region Greeting (New)

    /**
     * Fetches greeting status.
     *
     * EN: Fetches greeting status.
     */
    @POST("/v1/user/greeting/status")
    fun getGreetingStatus(@Body body: RequestBody): Observable<ResponseInfo<ChooseGreetingStatusResponse>>

    /**
     * Fetches the user's greeting list.
     *
     * EN: Fetches the user's greeting list.
     */
    @POST("/v1/user/greeting/list")
    fun getGreetingList(@Body body: RequestBody): Observable<ResponseInfo<ChooseGreetingResponse>>

    /**
     * Sends the chosen greeting.
     *
     * EN: Sends the chosen greeting.
     */
    @POST("/v1/user/greeting/send")
    fun sendGreetingCard(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches new user greeting list (hi-list).
     *
     * EN: Fetches new user greeting list (hi-list).
     */
    @POST("/v1/user/greeting/hi/list")
    suspend fun getHiGreetingList(@Body body: RequestBody): ResponseInfo<NewUserGreetingListResponse>

    /**
     * Sends a greeting.
     *
     * EN: Sends a greeting.
     */
    @POST("v1/user/sendGreeting")
    suspend fun sendGreeting(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region IM Hi & Group Greet

    /**
     * Says hi to a user.
     *
     * EN: Says hi to a user.
     */
    @POST("/v1/user/say/hi")
    suspend fun sayHi(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sends a chat message to a user.
     *
     * EN: Sends a chat message to a user.
     */
    @POST("/v1/chat/sendMsg")
    fun sendMessage(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Records a barrier.
     *
     * EN: Records a barrier.
     */
    @POST("/v1/user/recordBarrier")
    suspend fun recordBarrier(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Fetches group message reply.
     *
     * EN: Fetches group message reply.
     */
    @POST("/v1/chat/getGroupMsgReply")
    suspend fun getGroupMsgReply(@Body body: RequestBody): ResponseInfo<GroupGreetDetailResponse>

    /**
     * Fetches group message config.
     *
     * EN: Fetches group message config.
     */
    @POST("/v1/chat/getGroupMsgConfig")
    suspend fun getGroupMsgConfig(@Body body: RequestBody): ResponseInfo<GroupGreetConfigResponse>

    /**
     * Fetches group message switch state.
     *
     * EN: Fetches group message switch state.
     */
    @POST("/v1/chat/getGroupMsgSwitch")
    suspend fun getGroupMsgSwitch(@Body body: RequestBody): ResponseInfo<GroupGreetEntryResponse>

    /**
     * Sends group greeting messages.
     *
     * EN: Sends group greeting messages.
     */
    @POST("/v1/chat/sendGroupMsg")
    suspend fun sendGroupMsg(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Fetches group message history log.
     *
     * EN: Fetches group message history log.
     */
    @POST("/v1/chat/getGroupMsgLog")
    fun getGroupMsgLog(@Body body: RequestBody): Observable<ResponseInfo<GroupGreetHistoryResponse>>

    // endregion

    // region Lucky Feed — Roller Draw

    /**
     * Gets the 7-day roller prize draw info.
     *
     * EN: Gets the 7-day roller prize draw info.
     */
    @POST("/v1/task/seven/getDrawInfo")
    suspend fun getSevenDayDrawInfo(@Body body: RequestBody): ResponseInfo<RollerInfoResponse>

    /**
     * Triggers the 7-day roller prize draw.
     *
     * EN: Triggers the 7-day roller prize draw.
     */
    @POST("/v1/task/seven/drawAward")
    suspend fun drawSevenDayAward(@Body body: RequestBody): ResponseInfo<RollerPrizeResponse>

    /**
     * Gets the 7-day roller draw log.
     *
     * EN: Gets the 7-day roller draw log.
     */
    @POST("/v1/task/seven/drawLog")
    suspend fun getSevenDayDrawLog(@Body body: RequestBody): ResponseInfo<RollerDrawRecordResponse>

    /**
     * Gets the current user's 7-day roller draw record.
     *
     * EN: Gets the current user's 7-day roller draw record.
     */
    @POST("/v1/task/seven/mineLog")
    suspend fun getMySevenDayLog(@Body body: RequestBody): ResponseInfo<MyRollerDrawRecordResponse>

    // endregion

    // region Lucky Feed — Recharge

    /**
     * Fetches the recharge progress info.
     *
     * EN: Fetches the recharge progress info.
     */
    @POST("/v1/recharge/new/progress")
    suspend fun getRechargeProgress(@Body body: RequestBody): ResponseInfo<RechargeTaskResponse>

    /**
     * Receives recharge reward.
     *
     * EN: Receives recharge reward.
     */
    @POST("/v1/recharge/new/receive")
    suspend fun receiveRechargeReward(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Lucky Feed — Timing Task

    /**
     * Gets the timing/limited-time task.
     *
     * EN: Gets the timing/limited-time task.
     */
    @POST("/v1/task/timing/getTask")
    suspend fun getTimingTask(@Body body: RequestBody): ResponseInfo<LimitedTaskResponse>

    /**
     * Receives the timing/limited-time task reward.
     *
     * EN: Receives the timing/limited-time task reward.
     */
    @POST("/v1/task/timing/receiveAward")
    suspend fun receiveTimingAward(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Real-Name Authentication

    /**
     * Fetches the current user's real-name authentication info.
     */
    @POST("/v1/user/auth/info")
    suspend fun getRealNameAuthInfo(@Body body: RequestBody): ResponseInfo<RealNameResponse>

    /**
     * Submits real-name authentication data.
     */
    @POST("/v1/user/auth/submit")
    suspend fun submitUserAuth(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    /**
     * Fetches the skin care parameter settings.
     *
     * EN: Fetches the skin care parameter settings.
     */
    @POST("/v2/skinCare/get")
    suspend fun getSkinCare(@Body body: RequestBody): ResponseInfo<FaceUParamsResponse>

    /**
     * Saves the skin care parameter settings.
     *
     * EN: Saves the skin care parameter settings.
     */
    @POST("/v2/skinCare/save")
    suspend fun saveSkinCare(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Checks the WeChat gift status.
     *
     * EN: Checks the WeChat gift status.
     */
    @POST("v1/user/checkWeiXinStatus")
    suspend fun checkWeiXinStatus(@Body body: RequestBody): ResponseInfo<WxGiftStatusResponse>

    /**
     * Checks whether there is a WeChat gift.
     *
     * EN: Checks whether there is a WeChat gift.
     */
    @POST("v1/gift/hasWeiXinGift")
    suspend fun hasWeiXinGift(@Body body: RequestBody): ResponseInfo<WxGiftResponse>

    /**
     * Submits the user's WeChat for a gift.
     *
     * EN: Submits the user's WeChat for a gift.
     */
    @POST("v1/user/bindWeiXin")
    suspend fun bindWeiXin(@Body body: RequestBody): ResponseInfo<SubmitWxForGiftResponse>

    /**
     * Fetches the At Me message list.
     *
     * EN: Fetches the At Me message list.
     */
    @POST("v1/chatroom/atme/list")
    fun getAtMeList(@Body body: RequestBody): Observable<ResponseInfo<AtMessagesResponse>>

    /**
     * Fetches the tag list for the current user.
     *
     * EN: Fetches the tag list for the current user.
     */
    @POST("v1/user/tag/list")
    suspend fun getUserTagList(@Body body: RequestBody): ResponseInfo<TagListResponse>

    /**
     * Saves tags for the current user.
     *
     * EN: Saves tags for the current user.
     */
    @POST("v1/user/tag/save")
    suspend fun saveUserTag(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Fetches the audit hint description.
     *
     * EN: Fetches the audit hint description.
     */
    @POST("v1/user/audit/desc")
    fun getAuditDesc(@Body body: RequestBody): Observable<ResponseInfo<AuditingHintResponse>>

    /**
     * Deletes a video album entry.
     *
     * EN: Deletes a video album entry.
     */
    @POST("v1/videoalbum/delete")
    fun deleteVideoAlbum(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Checks whether the user's avatar can be modified.
     *
     * EN: Checks whether the user's avatar can be modified.
     */
    @POST("v1/user/checkModifyAvatar")
    fun checkModifyAvatar(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the latest wall message.
     *
     * EN: Fetches the latest wall message.
     */
    @POST("/v1/tv/wall/last")
    suspend fun getLatestWallMessage(@Body body: RequestBody): ResponseInfo<LatestMessageResponse>

    /**
     * Fetches intimate (CP Closeness) list for the current user.
     *
     * EN: Fetches intimate (CP Closeness) list for the current user.
     */
    @POST("/v1/user/cpClosenessList")
    fun getCpClosenessList(@Body body: RequestBody): Observable<ResponseInfo<IntimateListResponse>>

    /**
     * Fetches the girl list.
     *
     * EN: Fetches the girl list.
     */
    @POST("/v1/user/girl/list")
    suspend fun getGirlList(@Body body: RequestBody): ResponseInfo<ChooseVideoListResponse>

    /**
     * Fetches the news banner list.
     *
     * EN: Fetches the news banner list.
     */
    @POST("/v1/person/news/bannerList")
    suspend fun getNewsBannerList(@Body body: RequestBody): ResponseInfo<RalsaNiaBannerResponse>

    /**
     * Fetches news comment list.
     *
     * EN: Fetches news comment list.
     */
    @POST("/v1/person/news/comment/list")
    fun getNewsCommentList(@Body body: RequestBody): Observable<ResponseInfo<CommonListResponse<StateComment>>>

    /**
     * Fetches news like list.
     *
     * EN: Fetches news like list.
     */
    @POST("/v1/person/news/like/list")
    fun getNewsLikeList(@Body body: RequestBody): Observable<ResponseInfo<CommonListResponse<StateLike>>>

    /**
     * Fetches the VIP pay config.
     *
     * EN: Fetches the VIP pay config.
     */
    @POST("/v1/vip/getPayConfig")
    suspend fun getVipPayConfig(@Body body: RequestBody): ResponseInfo<MemberInfoResponse>

    /**
     * Fetches the charm price list.
     *
     * EN: Fetches the charm price list.
     */
    @POST("/v1/charm/price/list")
    suspend fun getCharmPriceList(@Body body: RequestBody): ResponseInfo<ChargePriceResponse>

    /**
     * Fetches the charm price setting.
     *
     * EN: Fetches the charm price setting.
     */
    @POST("/v1/charm/price")
    suspend fun getCharmPriceSetting(@Body body: RequestBody): ResponseInfo<ChargeSettingResponse>

    /**
     * Updates the charm price setting.
     *
     * EN: Updates the charm price setting.
     */
    @POST("/v1/charm/price/update")
    suspend fun updateCharmPrice(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Fetches another user's news list.
     *
     * EN: Fetches another user's news list.
     */
    @POST("/v1/person/news/other/list")
    fun getOtherNewsList(@Body body: RequestBody): Observable<ResponseInfo<StateListResponse>>

    /**
     * Fetches the current user's charm info.
     *
     * EN: Fetches the current user's charm info.
     */
    @POST("/v1/charm/mine")
    suspend fun getMyCharm(@Body body: RequestBody): ResponseInfo<CharmInfoResponse>

    // region Native Task

    /**
     * Fetches the native task info.
     *
     * EN: Fetches the native task info.
     */
    @POST("/v1/task/native/getInfo")
    suspend fun getNativeTaskInfo(@Body body: RequestBody): ResponseInfo<DailyTaskListResponse>

    /**
     * Receives the native task award.
     *
     * EN: Receives the native task award.
     */
    @POST("/v1/task/native/getAward")
    suspend fun getNativeTaskAward(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region New User Task

    /**
     * Fetches the new user task info.
     *
     * EN: Fetches the new user task info.
     */
    @POST("/v1/task/getNewUserInfo")
    suspend fun getNewUserTaskInfo(@Body body: RequestBody): ResponseInfo<FemaleTaskResponse>

    // endregion

    // region Gift Storage

    /**
     * Sends a gift from storage.
     *
     * EN: Sends a gift from storage.
     */
    @POST("v1/user/storage/send")
    suspend fun sendStorageGift(@Body body: RequestBody): ResponseInfo<SendStoreGiftResponse>

    /**
     * Receives a stored letter gift.
     *
     * EN: Receives a stored letter gift.
     */
    @POST("/v1/user/storage/letter/receive")
    suspend fun receiveStorageLetter(@Body body: RequestBody): ResponseInfo<ReceiveStoreGiftResponse>

    // endregion

    // region Harass Setup (骚扰屏蔽)

    /**
     * Saves the harass setup.
     *
     * EN: Saves the harass setup.
     */
    @POST("v1/user/harass/setup")
    suspend fun setHarassSetup(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sends a harass message to a user.
     *
     * EN: Sends a harass message to a user.
     */
    @POST("v1/user/harass/msg")
    suspend fun sendHarassMsg(@Body body: RequestBody): ResponseInfo<SendUserDisturbMsgResponse>

    // endregion

    // region Seven-Day Task

    /**
     * Fetches the seven-day task info.
     *
     * EN: Fetches the seven-day task info.
     */
    @POST("/v1/task/seven/getTaskInfo")
    suspend fun getSevenDayTaskInfo(@Body body: RequestBody): ResponseInfo<ZaltatraTaskResponse>

    /**
     * Receives the task draw count.
     *
     * EN: Receives the task draw count.
     */
    @POST("/v1/task/seven/receive/taskDrawNum")
    suspend fun receiveTaskDrawNum(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Receives the task award.
     *
     * EN: Receives the task award.
     */
    @POST("/v1/task/seven/receive/taskAward")
    suspend fun receiveTaskAward(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Social Center

    /**
     * Fetches the news list.
     *
     * EN: Fetches the news list.
     */
    @POST("/v1/person/news/list")
    fun getNewsList(@Body body: RequestBody): Observable<ResponseInfo<StateListResponse>>

    /**
     * Fetches the current user's news list.
     *
     * EN: Fetches the current user's news list.
     */
    @POST("/v1/person/news/mine/list")
    fun getMyNewsList(@Body body: RequestBody): Observable<ResponseInfo<StateListResponse>>

    /**
     * Deletes news items.
     *
     * EN: Deletes news items.
     */
    @POST("/v1/person/news/delete")
    fun deleteNews(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    // endregion

    // region Social Center (Extended)

    /**
     * Publishes a news post.
     *
     * EN: Publishes a news post.
     */
    @POST("/v1/person/news/create")
    fun createNews(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Updates the profile.
     *
     * EN: Updates the profile.
     */
    @POST("v1/user/profile/update")
    fun updateProfile(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Updates a profile option.
     *
     * EN: Updates a profile option.
     */
    @POST("v1/user/profile/updateOption")
    fun updateProfileOption(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the news detail.
     *
     * EN: Fetches the news detail.
     */
    @POST("/v1/person/news/detail")
    fun getNewsDetail(@Body body: RequestBody): Observable<ResponseInfo<StateItem>>

    /**
     * Likes a news post.
     *
     * EN: Likes a news post.
     */
    @POST("/v1/person/news/like")
    fun likeNews(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Comments on a news post.
     *
     * EN: Comments on a news post.
     */
    @POST("/v1/person/news/comment")
    suspend fun commentNews(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Reports a news post.
     *
     * EN: Reports a news post.
     */
    @POST("/v1/person/news/report")
    fun reportNews(@Body body: RequestBody): Observable<ResponseInfo<SimpleMessage>>

    /**
     * Fetches the news list of followed users.
     *
     * EN: Fetches the news list of followed users.
     */
    @POST("/v1/person/news/follow/list")
    fun getNewsFollowList(@Body body: RequestBody): Observable<ResponseInfo<StateListResponse>>

    /**
     * Sets the gender and age.
     *
     * EN: Sets the gender and age.
     */
    @POST("v1/user/setGenderAge")
    fun setGenderAge(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the gender and age.
     *
     * EN: Fetches the gender and age.
     */
    @POST("v1/user/getGenderAge")
    fun getGenderAge(@Body body: RequestBody): Observable<ResponseInfo<PreviousUserInfo>>

    /**
     * Follows a user.
     *
     * EN: Follows a user.
     */
    @POST("v1/follow/do")
    fun followUser(@Body body: RequestBody): Observable<ResponseInfo<SocialFocusStatusResponse>>

    /**
     * Follows a user, returning a simple message.
     *
     * EN: Follows a user, returning a simple message.
     */
    @POST("v1/follow/do")
    fun followUserSimple(@Body body: RequestBody): Observable<ResponseInfo<SimpleMessage>>

    // endregion

    // region Invite Code & Manual Greeting

    /**
     * Binds an invite code.
     *
     * EN: Binds an invite code.
     */
    @POST("/v1/invite/bind/code")
    suspend fun bindInviteCode(@Body body: RequestBody): ResponseInfo<Any>

    /**
     * Sends a manual greeting.
     *
     * EN: Sends a manual greeting.
     */
    @POST("/v1/alias/send/manual/greeting")
    suspend fun sendManualGreeting(@Body body: RequestBody): ResponseInfo<Any>

    // endregion

    // region Matching

    /**
     * Scrambles for a match.
     *
     * EN: Scrambles for a match.
     */
    @POST("/v2/audiovideo/matching/scrambles")
    fun getMatchingScrambles(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Launches matching.
     *
     * EN: Launches matching.
     */
    @POST("/v2/audiovideo/matching/launch")
    fun launchMatching(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * 接受自动匹配。
     *
     * EN: 接受自动匹配。
     */
    @POST("/v2/audiovideo/matching/auto/recv")
    fun receiveAutoMatching(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Cancels matching.
     *
     * EN: Cancels matching.
     */
    @POST("/v2/audiovideo/matching/cancel")
    fun cancelMatching(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    /**
     * Fetches the matching free-minute info.
     *
     * EN: Fetches the matching free-minute info.
     */
    @POST("/v2/audiovideo/matching/free/minute")
    fun getMatchingFreeMinute(@Body body: RequestBody): Observable<ResponseInfo<VideoMatchFreeResponse>>

    /**
     * Cancels auto matching.
     *
     * EN: Cancels auto matching.
     */
    @POST("/v2/audiovideo/matching/auto/cancel")
    fun cancelAutoMatching(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    // endregion

    // region Red Packet

    /**
     * Sends a red packet.
     *
     * EN: Sends a red packet.
     */
    @POST("v1/redpackage/send")
    fun sendRedPacket(@Body body: RequestBody): Observable<ResponseInfo<SendRedPacketResponse>>

    /**
     * 抢红包。
     *
     * EN: 抢红包。
     */
    @POST("v1/redpackage/snatch")
    fun snatchRedPacket(@Body body: RequestBody): Observable<ResponseInfo<GrabRedPacketResponse>>

    /**
     * Fetches the red packet grab result list.
     *
     * EN: Fetches the red packet grab result list.
     */
    @POST("v1/redpackage/user/list")
    fun getRedPacketUserList(@Body body: RequestBody): Observable<ResponseInfo<GrabRedPacketResultResponse>>

    /**
     * Fetches the red packet rank list.
     *
     * EN: Fetches the red packet rank list.
     */
    @POST("v1/redpackage/list")
    fun getRedPacketList(@Body body: RequestBody): Observable<ResponseInfo<RedPacketRankResponse>>

    // endregion

    // region Disturb Open Set

    /**
     * Opens the disturb setting.
     *
     * EN: Opens the disturb setting.
     */
    @POST("v1/disturb/openSet")
    fun openDisturbSet(@Body body: RequestBody): Observable<ResponseInfo<Any>>

    // endregion

    // region Recommend

    /**
     * Fetches the index recommendation list.
     *
     * EN: Fetches the index recommendation list.
     */
    @POST("v1/index/list")
    suspend fun getIndexList(@Body body: RequestBody): ResponseInfo<DatingListResponse>

    /**
     * Fetches the new index (recommendation) list.
     *
     * EN: Fetches the new index (recommendation) list.
     */
    @POST("v1/index/newList")
    suspend fun getNewIndexList(@Body body: RequestBody): ResponseInfo<DatingListResponse>

    /**
     * Fetches the recommendation list.
     *
     * EN: Fetches the recommendation list.
     */
    @POST("v1/recommendation/list")
    fun getRecommendationList(@Body body: RequestBody): Observable<ResponseInfo<DatingListResponse>>

    // endregion

    // region Media Upload

    /**
     * Uploads an image with the given type.
     *
     * EN: Uploads an image with the given type.
     */
    @Multipart
    @POST("v1/upload")
    fun uploadImage(
        @Query("type") type: Int,
        @Part body: MultipartBody.Part,
    ): Observable<ResponseInfo<AudioUploadImageResponse>>

    // endregion
}

/*
 * Declares the Retrofit endpoints for chat, gifts, blacklist, nearby users and account flags. Each
 * is a relative path on the client's base URL, and its arguments are sent as query parameters.
 * Callers subscribe to the returned RxJava Observable, and no request is made until then. The two
 * POST endpoints also carry their data in the URL rather than in a body.
 */
package chat.api

import com.welvidor.ivp.core.api.model.ChatRoomMessageCountResponse
import com.welvidor.ivp.core.api.model.ChatRoomMessageResponse
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.IMBlackListResponse
import com.welvidor.ivp.core.api.model.IMConversationConfigResponse
import com.welvidor.ivp.core.api.model.IMNearbyListResponse
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import com.welvidor.ivp.core.api.model.IMSendGiftResponse
import com.welvidor.ivp.core.api.model.IMSendMessageResponse
import com.welvidor.ivp.core.api.model.IMTokenResponse
import com.welvidor.ivp.core.api.model.ReceiveGiftResponse
import com.welvidor.ivp.core.api.model.SimpleResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call returns Observable wrapping the parsed response model.
 */
interface ChatApi {

    /**
     * Deprecated with an empty message, but still callable; uid is sent as an integer query value.
     */
    @Deprecated("")
    @GET("user/f")
    fun getUserInfo(@Query("uid") uid: Int): Observable<SimpleResult>

    @Deprecated("")
    @GET("user/uf")
    fun getUserFollowState(@Query("uid") uid: Int): Observable<SimpleResult>

    @GET("user/token")
    fun getImToken(): Observable<IMTokenResponse>

    @GET("user/nearby")
    fun getNearbyUsers(): Observable<IMNearbyListResponse>

    @GET("user/cos/secret")
    fun getCosCredential(): Observable<Credential>

    /**
     * Callers that omit front get the Kotlin default, so front=0 is still sent. appType is
     * supplied per call here and in receiveGift, updateBlacklist and sendMessage.
     */
    @GET("user/gift/send")
    fun sendGift(
        @Query("uid") uid: String,
        @Query("giftSn") giftSn: String,
        @Query("appType") appType: Int,
        @Query("front") front: Int = 0
    ): Observable<IMSendGiftResponse>

    @GET("user/gift/recv")
    fun receiveGift(
        @Query("usn") usn: String,
        @Query("appType") appType: Int
    ): Observable<ReceiveGiftResponse>

    @GET("user/check/lock")
    fun checkChatLock(@Query("toUserId") toUserId: String): Observable<IMConversationConfigResponse>

    /**
     * POST with no body: toUserId, chatId, msg, type and duration all go in the query string, so
     * msg is URL-encoded there.
     */
    @POST("chatroom/send")
    fun sendChatRoomMessage(
        @Query("toUserId") toUserId: String,
        @Query("chatId") chatId: String,
        @Query("msg") msg: String,
        @Query("type") type: Int,
        @Query("duration") duration: Int
    ): Observable<ChatRoomMessageResponse>

    /**
     * The Kotlin parameter userId is sent under the query name black, and action is passed through
     * as given.
     */
    @GET("user/blacklist/do")
    fun updateBlacklist(
        @Query("action") action: String,
        @Query("black") userId: String,
        @Query("appType") appType: Int
    ): Observable<SimpleResult>

    /**
     * flag is an Int passed as is; this interface does not limit its values.
     */
    @GET("user/setConchPay")
    fun setConchPay(@Query("flag") flag: Int): Observable<SimpleResult>

    /**
     * POST with neither parameters nor a body.
     */
    @POST("chatroom/times")
    fun getChatRoomMessageCount(): Observable<ChatRoomMessageCountResponse>

    @Deprecated("")
    @GET("user/hf")
    fun getFocusState(@Query("uid") uid: Int): Observable<IMQueryFocusResponse>

    @Deprecated("")
    @GET("user/if")
    fun getFanState(@Query("uid") uid: Int): Observable<IMQueryFocusResponse>

    @GET("user/chat/del")
    fun deleteChat(@Query("targetId") targetId: String): Observable<SimpleResult>

    @GET("user/setNoRecord")
    fun setNoRecord(@Query("flag") flag: Int): Observable<SimpleResult>

    @GET("user/chat")
    fun sendMessage(
        @Query("toUserId") toUserId: String,
        @Query("msg") msg: String,
        @Query("roomId") roomId: String,
        @Query("type") type: Int,
        @Query("duration") duration: Int,
        @Query("appType") appType: Int
    ): Observable<IMSendMessageResponse>

    @GET("user/blacklist")
    fun getBlacklist(): Observable<IMBlackListResponse>
}

/*
 * Declares Retrofit endpoints that all POST to the same path, open/open.do. They differ only in
 * the ACID query value and in the type the reply is parsed into, so the ACID value is what tells
 * the calls apart. Observable methods need an RxJava call adapter on the Retrofit instance and
 * send nothing until subscribed. Suspend methods send when called from a coroutine, return the
 * parsed ResponseInfo directly and throw on a non-2xx HTTP status.
 */
package app.api

import com.welvidor.ivp.core.api.model.FirstRechargePrizeResponse
import com.welvidor.ivp.core.api.model.GalleryResponse
import com.welvidor.ivp.core.api.model.SocialRechargeInfoResponse
import com.welvidor.ivp.core.api.model.StartupResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.mainpage.VideoConfigRaw
import com.welvidor.natives.ivp.common.bean.response.RandomAvatarResponse
import com.welvidor.natives.ivp.common.bean.response.RandomNickResponse
import com.welvidor.natives.ivp.common.bean.response.RequiredInfoResponse
import network.ServiceFactory
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface OpenApi {
    @POST("open/open.do")
    fun getRequiredInfo(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<RequiredInfoResponse>>

    /**
     * submitCounter through submitExposure share one shape: the reply data is typed Any, so
     * callers get the ResponseInfo wrapper without a modeled payload.
     */
    @POST("open/open.do")
    fun submitCounter(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitStatistic(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitAction(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitTrace(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitLog(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitClickEvent(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    @POST("open/open.do")
    fun submitExposure(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    /**
     * Like the other Observable methods, this has no default ACID, so every caller must supply
     * one.
     */
    @POST("open/open.do")
    fun getVideoConfig(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<VideoConfigRaw>>

    /**
     * The suspend calls carry a default ACID, so callers usually pass only the body. Any ACID
     * passed in replaces the default.
     */
    @POST("open/open.do")
    suspend fun startupAd(
        @Query("ACID") acid: Int = 2188,
        @Body body: RequestBody
    ): ResponseInfo<StartupResponse>

    @POST("open/open.do")
    fun getGallery(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<GalleryResponse>>

    @POST("open/open.do")
    fun getRandomAvatar(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<RandomAvatarResponse>>

    @POST("open/open.do")
    suspend fun savePushNotificationConfig(
        @Query("ACID") acid: Int = 2452,
        @Body body: RequestBody
    ): ResponseInfo<Any>

    /**
     * Both ACID and body have defaults here. The body defaults to one built by ServiceFactory from
     * an empty map, so socialRechargeInfo() can be called with no arguments, and
     * firstRechargePrizeInfo below works the same way.
     */
    @POST("open/open.do")
    suspend fun socialRechargeInfo(
        @Query("ACID") acid: Int = 2450,
        @Body body: RequestBody = ServiceFactory.createRequestBody(hashMapOf())
    ): ResponseInfo<SocialRechargeInfoResponse>

    @POST("open/open.do")
    suspend fun firstRechargePrizeInfo(
        @Query("ACID") acid: Int = 2451,
        @Body body: RequestBody = ServiceFactory.createRequestBody(hashMapOf())
    ): ResponseInfo<FirstRechargePrizeResponse>

    @POST("open/open.do")
    suspend fun report(
        @Query("ACID") acid: Int = 2203,
        @Body body: RequestBody
    ): ResponseInfo<Any>

    @POST("open/open.do")
    fun getRandomNickname(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<RandomNickResponse>>

    @POST("open/open.do")
    fun reportPushEvent(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    /**
     * Sends a request whose reply carries no data the caller reads, such as a verification code.
     */
    @POST("open/open.do")
    fun send(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    /**
     * Posts a request and reads only whether it succeeded.
     */
    @POST("open/open.do")
    fun request(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>

    /**
     * Posts a request whose reply the caller reads as raw JSON.
     */
    @POST("open/open.do")
    fun requestRaw(
        @Query("ACID") acid: Int,
        @Body body: RequestBody
    ): Observable<ResponseInfo<Any>>
}

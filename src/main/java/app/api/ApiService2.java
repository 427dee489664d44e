/*
 * Declares the Retrofit endpoints the API clients call, each returning an RxJava Observable except
 * one Retrofit Call. Most post a JSON body to the shared open/open.do path with the protocol id in
 * the ACID query parameter, so they differ only in the response type the converter is asked to
 * produce. The rest post to paths built from segments and return String bodies, plus one multipart
 * upload. The base URL and converter come from whichever client builds the service.
 */
package app.api;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.bean.UploadImgResponse;
import com.welvidor.natives.ivp.common.bean.UrlResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean;
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.bean.response.ShareWithdrawInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.TeenagerModeResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService2 {
    /**
     * The ACID value alone selects the server operation; the body is expected to come from
     * BaseApiClient.buildRequestBody.
     */
    @POST("open/open.do")
    Observable<ResponseInfo<OneKeyLoginResponse>> oneKeyLogin(@Query("ACID") int acid,
                                                       @Body RequestBody body);

    @POST("open/open.do")
    Observable<ResponseInfo<Object>> openRequest(@Query("ACID") int acid,
                                          @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo> openBasicAlt(@Query("ACID") int acid,
                                   @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo> openBasic(@Query("ACID") int acid,
                                @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo<ShareWithdrawInfoResponse>> shareWithdrawInfo(@Query("ACID") int acid,
                                                                    @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo<TeenagerModeResponse>> teenagerMode(@Query("ACID") int acid,
                                                          @Body RequestBody requestInfo);


    @POST("open/open.do")
    Observable<ResponseInfo> openRequestBasic(@Query("ACID") int acid,
                                       @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo<ChargeTypeResponseBean>> chargeTypes(@Query("ACID") int acid,
                                                           @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<Object> openRequest2(@Query("ACID") int acid,
                             @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo> openBasicTwo(@Query("ACID") int acid,
                                   @Body RequestBody requestInfo);

    @POST("open/open.do")
    Observable<ResponseInfo<QueryCurrencyResponse>> queryCurrency(@Query("ACID") int acid,
                                                            @Body RequestBody requestInfo);

    @GET("open/open.do")
    Observable<Object> get(@Query("ACID") int acid);

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller runs it with execute or
     * enqueue and gets no mapping or scheduler handling from RequestBuilder.
     */
    @GET("lsvdm")
    retrofit2.Call<UrlResponse> fetchUrl();

    @POST("open/open.do")
    Observable<Object> openRaw(@Query("ACID") int acid,
                        @Body RequestBody requestInfo);

    /**
     * Each argument fills one segment, so group "a", action "b" and act "c" post to a/b/c under
     * the base URL. Retrofit encodes the values, so a slash inside one argument does not add a
     * segment.
     */
    @POST("{group}/{action}/{act}")
    Observable<String> postGroupAction(@Path("group") String group,
                                @Path("action") String action,
                                @Path("act") String act);

    @POST("{action}")
    Observable<String> postAction(@Path("action") String action);

    /**
     * The dot path resolves to the base URL itself, so the post adds no extra segment.
     */
    @POST(".")
    Observable<String> postRoot();

    @POST("mobile/userlist/{roomId}/{type}/{batchCount}/{randomNum}")
    Observable<String> userList(@Path("roomId") String roomId,
                         @Path("type") int type,
                         @Path("batchCount") int batchCount,
                         @Path("randomNum") String randomNum);

    /**
     * The leading slash makes Retrofit resolve uploadservlet against the host root and drop any
     * path in the base URL. The file part name embeds quotes so its header reads name="pic";
     * filename="image.png", which gives the upload a file name.
     */
    @Multipart
    @POST("/uploadservlet")
    Observable<UploadImgResponse> uploadImage(@Query("type") int type, @Part(value = "fileName") String description,
                                       @Part(value = "pic\"; filename=\"image.png") RequestBody file);

    @POST("{group}/{action}")
    Observable<String> postGroupOnly(@Path("group") String group,
                              @Path("action") String action);

    @POST("open/open.do")
    Observable<ResponseInfo<FoundGiftDetailResponseBean>> foundGiftDetail(@Query("ACID") int acid,
                                                                    @Body RequestBody requestInfo);

}

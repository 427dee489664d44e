package app.api;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.bean.UrlResponse;
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse;
import com.welvidor.natives.ivp.common.http.factory.StringConverter;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ShareApi {
  @GET @StringConverter Observable<String> fetchUserOnly(@Url String url,
      @Query("userId") String userId, @Query("userSecretKey") String userKey);

  @GET @StringConverter Observable<String> fetchWithUser(@Url String url,
      @Query("userId") String userId, @Query("roomId") String roomId,
      @Query("userSecretKey") String userKey);

  @GET @StringConverter Observable<String> fetchRoomState(@Url String url,
      @Query("userId") String userId, @Query("roomId") String roomId,
      @Query("userSecretKey") String userKey);

  @GET @StringConverter Observable<String> fetchWithRoom(@Url String url,
      @Query("userId") String userId, @Query("roomId") String roomId,
      @Query("userSecretKey") String userKey);

  /**
   * Each map entry becomes one query parameter, so a map holding a=1 and b=2 appends both pairs to
   * the url.
   */
  @GET @StringConverter Observable<String> fetchWithQuery(@Url String url,
      @QueryMap HashMap<String, String> userKey);

  @GET Observable<ResponseInfo<UrlResponse>> fetchResponse(@Url String url);

  @GET Observable<ShareMiniConfigResponse> fetchShareConfig(@Url String url);

  /**
   * awardType and nextValue are sent as decimal integers alongside the same user, room and key
   * parameters.
   */
  @GET @StringConverter Observable<String> fetchAward(@Url String url,
      @Query("userId") String userId, @Query("roomId") String roomId,
      @Query("userSecretKey") String userKey, @Query("awardType") int awardType,
      @Query("nextValue") int nextValue);
}

/*
 * Sends string-bodied requests to several separate servers. TYPE_ codes pick a base URL from
 * AgreementUrls, buildService makes a new service with the caller's headers and
 * StringConverterFactory, and the response passes through StringToJsonMapper and the default
 * schedulers. Action requests are routed by their slash-separated segments to one of four
 * path-based endpoints. lastResult holds the most recent request before wrapping.
 */
package app.api;

import network.ApiClient;

import converter.StringConverterFactory;

import java.util.HashMap;

import io.reactivex.Observable;

import org.json.JSONObject;

import app.request.AgreementUrls;
import app.request.RequestIds;

public class RoomUserApi extends BaseApiClient {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static Observable lastResult;

    /**
     * A new service is built on every call from the given URL and headers, on top of the shared
     * OkHttpClient.
     */
    public static ApiService2 buildService(String baseUrl, HashMap requestHead) {
        return new ApiClient.Builder(getDefaultParser()).baseUrl(baseUrl).headers(requestHead).converter(
                StringConverterFactory.create()).build();
    }

    /**
     * Only the gzip flag is set, which adds the StringToJsonMapper step before the io and
     * main-thread schedulers.
     */
    public static Observable wrapRequest(Observable observable) {
        RequestBuilder requestBuilder = new RequestBuilder(observable).enableGzip();
        return requestBuilder.build();
    }

    /**
     * Requests a batch of 40 users. The last path segment is a fresh value from
     * RequestIds.generateTimestamp(), so repeated calls produce different URLs.
     */
    public static Observable<JSONObject> fetchRoomUsers(HashMap requestHead, String roomId, int type) {
        lastResult = createUserService(requestHead).userList(roomId, type, 40, RequestIds.generateTimestamp());
        return wrapRequest(lastResult);
    }

    // Types without a service of their own yield null
    private static ApiService2 createService(HashMap requestHead, int withProtocol) {
        ApiService2 apiService = null;
        // Codes 1, 3, 4, 7 and 9 map to the room, login, game, system and banner URLs; 2, 5, 6, 8
        // and any other value leave apiService null.
        switch (withProtocol) {

            case TYPE_1:
                apiService = createRoomService(requestHead);
                break;
            case TYPE_2:
                break;
            case TYPE_3:
                apiService = createLoginService(requestHead);
                break;
            case TYPE_4:
                apiService = createGameService(requestHead);
                break;
            case TYPE_5:
                break;
            case TYPE_6:
                break;
            case TYPE_7:
                apiService = createSystemService(requestHead);
                break;
            case TYPE_8:
                break;
            case TYPE_9:
                apiService = createBannerService(requestHead);
                break;
        }

        return apiService;
    }

    public static ApiService2 createBannerService(HashMap requestHead) {
        return buildService(AgreementUrls.getBannerUrl(), requestHead);
    }

    public static ApiService2 createGameService(HashMap requestHead) {
        return buildService(AgreementUrls.getGameUrl(), requestHead);
    }


    public static ApiService2 createSystemService(HashMap requestHead) {
        return buildService(AgreementUrls.getSystemUrl(), requestHead);
    }

    public static ApiService2 createUserService(HashMap requestHead) {
        return buildService(AgreementUrls.getUserUrl(), requestHead);
    }

    public static ApiService2 createRoomService(HashMap requestHead) {
        return buildService(AgreementUrls.getRoomUrl(), requestHead);
    }

    public static ApiService2 createLoginService(HashMap requestHead) {
        return buildService(AgreementUrls.getLoginUrl(), requestHead);
    }

    // The action's path segments select the endpoint; more than three are unsupported
    public static Observable requestByAction(HashMap requestHead, String action, int withProtocol) {
        ApiService2 apiService = createService(requestHead, withProtocol);
        // String.split drops trailing empty strings but keeps leading ones. "a/b" gives two
        // segments and postGroupOnly("a","b"), "a/" gives one and postAction("a"), "/a" gives ""
        // and "a", and "/" gives none, so postRoot is used.
        String[] strings = action.split("/");
        if (strings.length == 0) {
            lastResult = apiService.postRoot();
            return wrapRequest(lastResult);
        }

        if (strings.length == 1) {
            lastResult = apiService.postAction(strings[0]);
            return wrapRequest(lastResult);
        }

        if (strings.length == 2) {
            lastResult = apiService.postGroupOnly(strings[0], strings[1]);
            return wrapRequest(lastResult);
        }

        if (strings.length == 3) {
            lastResult = apiService.postGroupAction(strings[0], strings[1], strings[2]);
            return wrapRequest(lastResult);
        }

        // Reached without building a request, so lastResult keeps its previous value.
        return null;
    }
}

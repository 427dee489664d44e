package app.api;

import network.ApiClient;

import java.io.File;
import java.util.HashMap;

import util.AppLog;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.request.RequestIds;

import app.im.UserSessionStore;

public class UploadApi extends BaseApiClient {

    public static Observable lastObservable;
    public static boolean forceRefresh;
    public static ApiService2 service;

    /**
     * Once built, the cached service is returned whatever requestHead and baseUrl are passed. New
     * headers or a new URL take effect only after invalidateService() has set forceRefresh.
     */
    public static ApiService2 getUploadService(HashMap requestHead, String baseUrl) {
        // Rebuilt when missing or after invalidateService()
        if (service == null || forceRefresh) {
            service = new ApiClient.Builder(getDefaultParser()).baseUrl(baseUrl).headers(requestHead).useDefaultConverter().build();
            forceRefresh = false;
        }

        return service;
    }

    public static Observable wrap(Observable observable) {
        lastObservable = new RequestBuilder(observable).build();
        return lastObservable;
    }

    /**
     * The user id and a new request stamp go into the headers on every call. The service is
     * rebuilt on every call so that they and the url reach the wire.
     */
    public static Observable uploadFile(int type, String url, String fileName, File file) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        if (mediaType != null) {
            AppLog.i(mediaType.toString());
        }
        RequestBody requestBody = RequestBody.create(mediaType, file);
        HashMap requestHead = new HashMap<>();
        requestHead.put("userId", UserSessionStore.getUid2());
        requestHead.put("requeststamp", RequestIds.generateTimestamp());

        // The slash is appended unconditionally. For example "a/b" becomes "a/b/", and "a/b/"
        // becomes "a/b//".
        String uploadURl = url.concat("/");

        invalidateService();
        Observable request = getUploadService(requestHead, uploadURl).uploadImage(type, fileName, requestBody);
        return wrap(request);
    }

    /**
     * Marks the cached service stale. The next getUploadService call rebuilds it with that call's
     * headers and URL.
     */
    public static void invalidateService() {
        UploadApi.forceRefresh = true;
    }
}

/*
 * Posts protocol requests to the API URL as MainApi does, but every wrapper turns on
 * JsonObjectMapper, and the three wrappers choose whether ResponseInfo200Mapper or JsonCodeMapper
 * run around it. Requests are serialized by buildRequestBody and sent with the protocol id as
 * ACID. The built service and the last wrapped observable live in static fields.
 */
package app.api;

import network.ApiClient;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import app.request.AgreementUrls;

public class ProtocolApi extends BaseApiClient {
    public static ApiService2 service;

    public static Observable lastObservable;


    /**
     * Unlike MainApi.getService, this does not update the server on AgreementUrls before reading
     * the API URL.
     */
    public static ApiService2 getService() {
        if (service == null) {
            service = new ApiClient.Builder(ProtocolApi.getDefaultParser()).useDefaultConverter().baseUrl(AgreementUrls.getApiUrl()).useProtocolDefaults().build();
        }
        return service;
    }

    public static Observable wrapPlain(Observable observable) {
        lastObservable = new RequestBuilder(observable).enableLogging().build();
        return lastObservable;
    }

    public static Observable wrapWithRetry(Observable observable) {
        lastObservable = new RequestBuilder(observable).enableRetry().enableLogging().build();
        return lastObservable;
    }

    /**
     * The chain is JsonObjectMapper followed by JsonCodeMapper, then the default schedulers.
     */
    public static Observable wrapWithSchedule(Observable observable) {
        lastObservable = new RequestBuilder(observable).enableLogging().enableCache().build();
        return lastObservable;
    }

    public static void initService() {
        service = new ApiClient.Builder(ProtocolApi.getDefaultParser()).useDefaultConverter().baseUrl(AgreementUrls.getApiUrl()).useProtocolDefaults().build();
    }

    /**
     * requestPlain and requestObject both call openRaw; they differ only in whether JsonCodeMapper
     * runs after JsonObjectMapper.
     */
    public static Observable requestPlain(HashMap data, int protocolId) {
        RequestBody requestBody = BaseApiClient.buildRequestBody(data);
        Observable<Object> responseInfoObservable = ProtocolApi.getService().openRaw(protocolId, requestBody);
        return wrapPlain(responseInfoObservable);
    }

    public static Observable<Object> requestObject(HashMap data, int protocolId) {
        RequestBody requestBody = BaseApiClient.buildRequestBody(data);
        Observable<Object> responseInfoObservable = ProtocolApi.getService().openRaw(protocolId, requestBody);
        return wrapWithSchedule(responseInfoObservable);
    }

    public static Observable<Object> requestRetry(HashMap data, int protocolId) {
        RequestBody requestBody = BaseApiClient.buildRequestBody(data);
        Observable<ResponseInfo<Object>> responseInfoObservable = ProtocolApi.getService().openRequest(protocolId, requestBody);
        return wrapWithRetry(responseInfoObservable);
    }

    /**
     * Uses the same chain as requestRetry, but the call declares a raw ResponseInfo result instead
     * of ResponseInfo<Object>.
     */
    public static Observable requestRetryAlt(HashMap data, int protocolId) {
        RequestBody requestBody = BaseApiClient.buildRequestBody(data);
        Observable<ResponseInfo> responseInfo200Observable = ProtocolApi.getService().openBasicTwo(protocolId, requestBody);
        return wrapWithRetry(responseInfo200Observable);
    }
}

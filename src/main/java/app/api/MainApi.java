/*
 * Sends protocol requests to the main API. Each send method serializes its map with
 * buildRequestBody, calls one ApiService2 method with the protocol id as ACID, and wraps the
 * result with ResponseInfo200Mapper and the default schedulers. The methods differ only in which
 * ApiService2 method they call, and so in the response type the converter produces. The Retrofit
 * service and the most recent wrapped observable are kept in static fields.
 */
package app.api;

import network.ApiClient;

import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.http.protocol.Server;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import app.request.AgreementUrls;

public class MainApi extends BaseApiClient {
    /**
     * Built on the first getService call. Only resetService replaces it, so a change of API URL is
     * not picked up until then.
     */
    public static ApiService2 service;
    public static Observable lastObservable;


    /**
     * Sets the current server on AgreementUrls on every call, but the resulting URL only reaches
     * the service when this call is the one that builds it.
     */
    public static ApiService2 getService() {
        Server currentServer = Server.getCurrentServer();
        AgreementUrls.setServer(currentServer);
        if (service == null) {
            service = new ApiClient.Builder(MainApi.getDefaultParser()).useDefaultConverter().baseUrl(AgreementUrls.getApiUrl()).useProtocolDefaults().build();
        }
        return service;
    }

    /**
     * Only the retry flag is set, so the chain adds ResponseInfo200Mapper, then io subscription
     * and main-thread delivery. The result is also kept in lastObservable, which each call
     * overwrites.
     */
    public static Observable wrapAndStore(Observable observable) {
        lastObservable = new RequestBuilder(observable).enableRetry().build();
        return lastObservable;
    }

    /**
     * Rebuilds unconditionally from AgreementUrls.getApiUrl(), and unlike getService it does not
     * set the server first.
     */
    public static void resetService() {
        service = new ApiClient.Builder(MainApi.getDefaultParser()).useDefaultConverter().baseUrl(AgreementUrls.getApiUrl()).useProtocolDefaults().build();
    }

    public static Observable sendProtocol(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().oneKeyLogin(protocolId, requestBody));
    }

    public static Observable sendProtocolI(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openRequest(protocolId, requestBody));
    }

    public static Observable sendProtocolJ(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openBasicAlt(protocolId, requestBody));
    }

    public static Observable sendProtocolK(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openBasic(protocolId, requestBody));
    }

    public static Observable sendProtocolL(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().shareWithdrawInfo(protocolId, requestBody));
    }

    public static Observable sendProtocolM(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().teenagerMode(protocolId, requestBody));
    }

    public static Observable sendProtocolN(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openRequestBasic(protocolId, requestBody));
    }

    public static Observable<ChargeTypeResponseBean> requestChargeTypes(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().chargeTypes(protocolId, requestBody));
    }

    public static Observable requestProtocol(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().foundGiftDetail(protocolId, requestBody));
    }

    public static Observable<QueryCurrencyResponse> queryCurrency(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().queryCurrency(protocolId, requestBody));
    }
}

package app.api;

import network.ApiClient;

import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.http.protocol.Server;

import java.util.HashMap;

import nv.z_2;

import okhttp3.RequestBody;

import app.request.AgreementUrls;

public class MainApi extends BaseApiClient {
    public static ApiService2 service;
    public static z_2 lastObservable;


    /**
     * Passes the current server to AgreementUrls on every call. The service, however, is built
     * only once, with the API URL read at that time. After a later change, call resetService() so
     * requests use the new URL.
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
     * Every MainApi request gets ResponseInfo200Mapper plus the default schedulers. lastObservable
     * keeps only the most recently wrapped request.
     */
    public static z_2 wrapAndStore(z_2 observable) {
        lastObservable = new RequestBuilder(observable).enableRetry().build();
        return lastObservable;
    }

    /**
     * Always builds a new service from the current API URL and replaces any cached one.
     */
    public static void resetService() {
        service = new ApiClient.Builder(MainApi.getDefaultParser()).useDefaultConverter().baseUrl(AgreementUrls.getApiUrl()).useProtocolDefaults().build();
    }

    /**
     * The methods below differ only in which service method they call. Each one POSTs to
     * open/open.do with protocolId as the ACID query parameter. The declared response type decides
     * how the body is parsed.
     */
    public static z_2 sendProtocol(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().oneKeyLogin(protocolId, requestBody));
    }

    public static z_2 sendProtocolI(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openRequest(protocolId, requestBody));
    }

    public static z_2 sendProtocolJ(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openBasicAlt(protocolId, requestBody));
    }

    public static z_2 sendProtocolK(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openBasic(protocolId, requestBody));
    }

    public static z_2 sendProtocolL(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().shareWithdrawInfo(protocolId, requestBody));
    }

    public static z_2 sendProtocolM(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().teenagerMode(protocolId, requestBody));
    }

    public static z_2 sendProtocolN(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().openRequestBasic(protocolId, requestBody));
    }

    public static z_2<ChargeTypeResponseBean> requestChargeTypes(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().chargeTypes(protocolId, requestBody));
    }

    public static z_2 requestProtocol(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().foundGiftDetail(protocolId, requestBody));
    }

    public static z_2<QueryCurrencyResponse> queryCurrency(HashMap data, int protocolId) {
        RequestBody requestBody = buildRequestBody(data);
        return wrapAndStore(MainApi.getService().queryCurrency(protocolId, requestBody));
    }
}

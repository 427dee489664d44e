package network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ApiService2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client. {@link Builder} builds the Retrofit {@link ApiService2} the API classes
 * (ProtocolApi, MainApi, UploadApi, RoomUserApi) send through; the single instance runs the
 * requests they return: each one is subscribed on the IO scheduler and delivers on the main
 * thread. getInstance(), instance, create(), mainClient(), getRequester() and getService() all give
 * that one instance; request, send, execute, observe and wrapWithSchedule all run a request.
 */
public class ApiClient {

    public static final ApiClient instance = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public static ApiClient create() {
        return instance;
    }

    public static ApiClient mainClient() {
        return instance;
    }

    public static ApiClient getRequester() {
        return instance;
    }

    public static ApiClient getService() {
        return instance;
    }

    /**
     * Delivers the answer of a request on the main thread. The result is raw so that a caller's
     * observer of the answer type fits any request. The requests handed here are already built
     * by RequestBuilder to run on the IO scheduler; subscribing here on the caller's thread keeps
     * the callers' own doOnSubscribe steps (they set LiveData values) on the main thread, where a
     * second subscribeOn(io) put them on an IO thread and LiveData threw.
     */
    public Observable request(Observable observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable send(Observable observable) {
        return request(observable);
    }

    public Observable execute(Observable observable) {
        return request(observable);
    }

    public Observable observe(Observable observable) {
        return request(observable);
    }

    public Observable wrapWithSchedule(Observable observable) {
        return request(observable);
    }

    /**
     * Builds an {@link ApiService2} on a base URL, from the shared OkHttp client. headers() adds
     * fixed headers to every call; the converter reads the answers (useDefaultConverter: Gson);
     * the answers come back as RxJava 2 Observables.
     */
    public static class Builder {
        /** Timeouts of the protocol (open/open.do) service, in seconds. */
        public static final int PROTOCOL_CONNECT_TIMEOUT = 15;
        public static final int PROTOCOL_READ_TIMEOUT = 30;
        public static final int PROTOCOL_WRITE_TIMEOUT = 30;

        private final OkHttpClient client;
        private String baseUrl;
        private final Map<String, String> headers = new HashMap<>();
        private Converter.Factory converterFactory;
        private boolean protocolDefaults;

        public Builder(OkHttpClient client) {
            this.client = client;
        }

        /** Must end with "/"; the service paths are relative to it. */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Every entry becomes a header of every call; a null map adds none. */
        public Builder headers(HashMap headers) {
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    this.headers.put(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            return this;
        }

        public Builder converter(Converter.Factory factory) {
            this.converterFactory = factory;
            return this;
        }

        public Builder useDefaultConverter() {
            return converter(GsonConverterFactory.create());
        }

        /**
         * The protocol service's client settings: its timeouts, a retry when the connection
         * fails, and the session (uid and token headers) as the network core's clients carry it;
         * without it a call whose body names no user (ACID 2414's type and password) reached the
         * server as nobody's.
         */
        public Builder useProtocolDefaults() {
            protocolDefaults = true;
            return this;
        }

        public ApiService2 build() {
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            if (protocolDefaults) {
                clientBuilder.connectTimeout(PROTOCOL_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(PROTOCOL_READ_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(PROTOCOL_WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new app.device.SessionInterceptor());
            }
            if (!headers.isEmpty()) {
                final Map<String, String> fixedHeaders = new HashMap<>(headers);
                clientBuilder.addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                        Request.Builder request = chain.request().newBuilder();
                        for (Map.Entry<String, String> header : fixedHeaders.entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(request.build());
                    }
                });
            }
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            if (converterFactory != null) {
                retrofit.addConverterFactory(converterFactory);
            }
            return retrofit.build().create(ApiService2.class);
        }
    }
}

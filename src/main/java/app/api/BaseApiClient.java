/*
 * Every request the API clients send passes through here. buildRequestBody turns a data map into a
 * JSON body, and RequestBuilder decorates the Retrofit observable with optional mapping steps and
 * thread switching. The OkHttpClient, Gson and media type are static and shared by all subclasses;
 * the last two are created on first use.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvidor.natives.ivp.common.bean.ImiRequestBean;

import app.device.LogInterceptor;

import java.util.HashMap;

import io.reactivex.Scheduler;
import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okhttp3.OkHttpClient;

import app.request.RequestIds;

import app.response.JsonCodeMapper;
import app.response.JsonObjectMapper;
import app.response.ResponseInfo200Mapper;
import app.response.StringToJsonMapper;

/**
 * Base for the API clients: builds JSON request bodies and wraps observables with
 * {@link RequestBuilder}.
 */
public abstract class BaseApiClient {
    /**
     * A single client shared through getDefaultParser by every service the subclasses build, so
     * they all use its connection pool and settings.
     */
    public static final OkHttpClient defaultParser = new OkHttpClient();

    public LogInterceptor helper;

    public BaseApiClient() {
        helper = new LogInterceptor();
    }

    public static OkHttpClient getDefaultParser() {
        return defaultParser;
    }

    /**
     * Callers set flags with the enable methods, which return the builder for chaining, and then
     * call build. The scheduler setters return nothing and must be called before build.
     */
    public static class RequestBuilder {

        public Observable observable;
        public Scheduler subscribeScheduler;
        public Scheduler observeScheduler;

        public boolean retryEnabled;
        public boolean gzipEnabled;
        public boolean loggingEnabled;
        public boolean cacheEnabled;

        public RequestBuilder(Observable observable) {
            this.observable = observable;
        }

        public RequestBuilder enableRetry() {
            retryEnabled = true;
            return this;
        }

        public RequestBuilder enableCache() {
            cacheEnabled = true;
            return this;
        }

        public RequestBuilder enableLogging() {
            loggingEnabled = true;
            return this;
        }

        public RequestBuilder enableGzip() {
            gzipEnabled = true;
            return this;
        }

        public void setObserveScheduler(Scheduler observeScheduler) {
            this.observeScheduler = observeScheduler;
        }

        public void setSubscribeScheduler(Scheduler subscribeScheduler) {
            this.subscribeScheduler = subscribeScheduler;
        }

        /**
         * Steps are appended in a fixed order whatever order the flags were set in:
         * StringToJsonMapper, ResponseInfo200Mapper, JsonObjectMapper, JsonCodeMapper. Build
         * reassigns the observable field, so a second call adds the operators again.
         */
        public Observable build() {
            if (gzipEnabled) {
                observable = observable.map(new StringToJsonMapper());
            }
            if (retryEnabled) {
                observable = observable.flatMap(new ResponseInfo200Mapper<>());
            }
            if (loggingEnabled) {
                observable = observable.map(new JsonObjectMapper());
            }
            if (cacheEnabled) {
                observable = observable.flatMap(new JsonCodeMapper());
            }
            // Fall back to the default schedulers when none were set
            if (subscribeScheduler != null) {
                observable = observable.subscribeOn(subscribeScheduler);
            } else {
                observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
            if (observeScheduler != null) {
                observable = observable.observeOn(observeScheduler);
            } else {
                observable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
            return observable;
        }
    }


    public static MediaType jsonMediaType;
    public static Gson gson;

    /**
     * The map becomes the data of an ImiRequestBean stamped by RequestIds.generateTimestamp(), so
     * each body carries a new stamp. HTML escaping is off, so characters such as < or = are
     * written literally rather than as unicode escapes.
     */
    public static RequestBody buildRequestBody(HashMap<String, Object> data) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }

        ImiRequestBean requestBean = new ImiRequestBean();
        requestBean.setRequeststamp(RequestIds.generateTimestamp());
        requestBean.setData(data);
        if (jsonMediaType == null) {
            jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        }

        return RequestBody.create(jsonMediaType, gson.toJson(requestBean));
    }
}

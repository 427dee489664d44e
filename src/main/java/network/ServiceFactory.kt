/*
 * Builds Retrofit API interfaces for four backends (mobile, audio, IM and web). Each one starts
 * from a builder derived from the inherited defaultParser and gets its own interceptor chain,
 * converter setup and base URL. One lazily created singleton holds the two converter factories.
 * Every get*Service call, however, builds a fresh HTTP client and Retrofit proxy, so callers
 * should not assume service objects are cached or shared. Static helpers serialize parameter maps
 * into JSON request bodies.
 */
package network

import app.api.ApiService
import app.api.BaseApiClient
import app.api.OpenApi
import app.api.WebService
import app.device.CommonHeaderInterceptor
import app.device.CommonParamsInterceptor
import app.device.DeviceInfoInterceptor
import app.device.SessionInterceptor
import app.request.AgreementUrls
import app.request.RequestIds
import app.util.AccountUtils
import app.util.Logger
import chat.api.ChatApi
import com.welvidor.natives.ivp.common.bean.ImiRequestBean
import convert.ApiCallAdapterFactory
import convert.CompositeConverterFactory
import convert.SecondaryConverterFactory
import converter.BodyConverterFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import com.google.gson.GsonBuilder
import monitor.NetworkMonitorInterceptor
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ServiceFactory private constructor() : BaseApiClient() {
    /**
     * Shared by every service built from this instance; mobile and web combine it with
     * interceptorProvider, while audio and IM use it alone.
     */
    private val hostProvider = BodyConverterFactory.create()

    private val interceptorProvider = SecondaryConverterFactory.create()

    /**
     * Logs the base parser and the new builder, then adds interceptors in this order: monitor,
     * session, device info, helper. OkHttp runs application interceptors in the order they were
     * added.
     */
    private fun createMobileService(): OpenApi {
        val builder = defaultParser.newBuilder()
        val str = StringBuilder()
        str.append(defaultParser)
        Logger.log(str.toString())
        // Clears the buffer so the second log line does not repeat the first.
        str.delete(0, str.length)
        str.append("new builder mobile: ")
        str.append(builder)
        Logger.log(str.toString())
        builder.addInterceptor(buildHttpClient()).addInterceptor(SessionInterceptor()).addInterceptor(DeviceInfoInterceptor())
            .addInterceptor(helper)
        // ApiCallAdapterFactory is registered before the RxJava2 factory, so Retrofit offers each
        // return type to it first. Only types it does not handle fall back to the Rx adapter,
        // whose calls subscribe on Schedulers.io().
        return Retrofit.Builder()
            .baseUrl(AgreementUrls.mobileBaseUrl()).addConverterFactory(CompositeConverterFactory.create(hostProvider, interceptorProvider)).addCallAdapterFactory(
                ApiCallAdapterFactory()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).client(builder.build()).build().create(OpenApi::class.java)
    }

    /**
     * Uses CommonHeaderInterceptor where the mobile chain uses SessionInterceptor, and uses
     * hostProvider alone as the converter.
     */
    private fun createAudioService(): ApiService {
        val builder = defaultParser.newBuilder()
        builder.addInterceptor(buildHttpClient()).addInterceptor(CommonHeaderInterceptor()).addInterceptor(
            DeviceInfoInterceptor()
        )
            .addInterceptor(helper)
        return Retrofit.Builder()
            .baseUrl(AgreementUrls.audioBaseUrl()).addConverterFactory(hostProvider).addCallAdapterFactory(
                ApiCallAdapterFactory()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).client(builder.build()).build().create(ApiService::class.java)
    }

    /**
     * Creates a new enabled NetworkMonitorInterceptor from AccountUtils.getApp() on every call, so
     * each built client carries its own monitor.
     */
    fun buildHttpClient(): NetworkMonitorInterceptor {
        return NetworkMonitorInterceptor.Builder(AccountUtils.getApp()).enabled(true).build()
    }

    /**
     * Logs only the base parser; CommonParamsInterceptor runs after SessionInterceptor and before
     * helper.
     */
    private fun createImService(): ChatApi {
        val builder = defaultParser.newBuilder()
        val str = StringBuilder()
        str.append(defaultParser)
        Logger.log(str.toString())
        builder.addInterceptor(buildHttpClient()).addInterceptor(SessionInterceptor()).addInterceptor(CommonParamsInterceptor())
            .addInterceptor(helper)
        return Retrofit.Builder()
            .baseUrl(AgreementUrls.imBaseUrl()).addConverterFactory(hostProvider).addCallAdapterFactory(
                ApiCallAdapterFactory()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).client(builder.build()).build().create(ChatApi::class.java)
    }

    /**
     * Shares the mobile base URL and converters but adds only the monitor and helper interceptors.
     */
    private fun createWebService(): WebService {
        val builder = defaultParser.newBuilder()
        builder.addInterceptor(buildHttpClient()).addInterceptor(helper)
        return Retrofit.Builder()
            .baseUrl(AgreementUrls.mobileBaseUrl()).addConverterFactory(CompositeConverterFactory.create(hostProvider, interceptorProvider)).addCallAdapterFactory(
                ApiCallAdapterFactory()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).client(builder.build()).build().create(WebService::class.java)
    }

    companion object {
        @Volatile
        private var instance: ServiceFactory? = null

        /**
         * The lock makes check-and-create atomic, so concurrent first calls yield a single
         * instance; every call takes the lock, including after creation.
         */
        @JvmStatic
        fun getInstance(): ServiceFactory = synchronized(this) {
            instance ?: ServiceFactory().apply { instance = this }
        }

        /**
         * 获取默认MobileService
         */
        @JvmStatic
        fun getMobileService(): OpenApi = getInstance().createMobileService()

        /**
         * 获取默认AudioService
         */
        @JvmStatic
        fun getAudioService(): ApiService = getInstance().createAudioService()

        /**
         * 获取默认ImService
         */
        fun getImService(): ChatApi = getInstance().createImService()

        /**
         * 获取默认WebService
         */
        @JvmStatic
        fun getWebService(): WebService = getInstance().createWebService()

        /**
         * A null map is sent as {}. Disabling HTML escaping keeps characters such as < and =
         * literal in the JSON. Example: limitNum=16 serializes to {"limitNum":16}.
         */
        @JvmStatic
        fun createRequestBody(requestParams: HashMap<String, Any>? = null): RequestBody {
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val params = requestParams ?: HashMap()
            return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(params)
            )
        }

        /**
         * Wraps the map in an ImiRequestBean stamped with RequestIds.generateTimestamp() before
         * serializing. The parameters therefore appear nested inside the bean's JSON, not at the
         * top level.
         */
        @JvmStatic
        fun createBeanRequestBody(requestParams: HashMap<String, Any>): RequestBody {
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val requestBean = ImiRequestBean()
            requestBean.setRequeststamp(RequestIds.generateTimestamp())
            requestBean.setData(requestParams)
            return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(requestBean)
            )
        }
    }
}

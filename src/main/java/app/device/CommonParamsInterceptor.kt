/*
 * Rewrites each request passing through this OkHttp interceptor so its URL carries the session,
 * device and fixed platform query parameters before it continues down the chain.
 */
package app.device

import app.common.AppConstants
import app.im.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共参数拦截器
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val uid = UserSessionStore.getUid2()
        // A uid of 0 is sent as "-1"; any other uid is sent as its decimal string, e.g. 42 becomes
        // "42".
        val userId = if (uid == 0) "-1" else "$uid"

        // addQueryParameter appends rather than replaces, so a URL that already has a token keeps
        // it and gains a second one.
        val newUrl = originalRequest.url().newBuilder()
            .addQueryParameter("token", UserSessionStore.getImToken2())
            .addQueryParameter("userId", userId)
            .addQueryParameter("vendorId", AppConstants.getVendorId())
            .addQueryParameter("VERS", AppConstants.getAppVersion())
            .addQueryParameter("fromType", "" + AppConstants.fromType)
            .addQueryParameter("imei", AppConstants.getImei())
            .addQueryParameter("osVersion", AppConstants.getOsVersion())
            .addQueryParameter("model", AppConstants.getDeviceModel())
            .addQueryParameter("platform", "android")
            .addQueryParameter("version", "7.0")
            .addQueryParameter("imType", "1")
            .build()

        // Only the URL changes; newBuilder carries over the method, headers and body.
        val requestBuilder = originalRequest.newBuilder()
            .url(newUrl)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}

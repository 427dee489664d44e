package app.device

import app.common.AppConstants
import app.im.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器: the headers every audio request carries, the session (uid, token) and the
 * app's channel and version. Read on every request, so session changes reach the next call.
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("uid", UserSessionStore.getUid2().toString())
            .header("token", UserSessionStore.getImToken2() ?: "")
            .header("vendorId", AppConstants.getVendorId())
            .header("version", AppConstants.getAppVersion())
            .build()
        return chain.proceed(request)
    }
}

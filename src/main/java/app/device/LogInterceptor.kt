package app.device

import app.util.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 日志拦截器: writes each HTTP call to the app log (method and URL, then the response code and
 * the time it took). Request and response pass through unchanged.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.d("--> " + request.method() + " " + request.url())
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Logger.d("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)")
        return response
    }
}

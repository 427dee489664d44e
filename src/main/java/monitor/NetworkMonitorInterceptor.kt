package monitor

import android.content.Context
import app.common.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.net.ConnectException

/**
 * 网络监测拦截器: when enabled, a request made while the device has no network fails at once with
 * a [ConnectException] (which the observers tell the user as a network error) instead of waiting
 * for the connection to time out.
 */
class NetworkMonitorInterceptor private constructor(
    private val context: Context,
    private val enabled: Boolean,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (enabled && !isConnected()) {
            throw ConnectException("no network")
        }
        return chain.proceed(chain.request())
    }

    private fun isConnected(): Boolean = NetworkUtils.getNetworkType(context) != 0

    class Builder(private val context: Context) {
        private var enabled = false

        fun enabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        fun build(): NetworkMonitorInterceptor = NetworkMonitorInterceptor(context, enabled)
    }
}

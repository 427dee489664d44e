package app.device

import app.common.AppConstants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 设备信息拦截器: tells the server which device and system the request comes from, as headers.
 */
class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("imei", AppConstants.getImei())
            .header("osVersion", AppConstants.getOsVersion())
            .header("model", AppConstants.getDeviceModel())
            .header("platform", "android")
            .build()
        return chain.proceed(request)
    }
}

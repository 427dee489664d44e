/*
 * Sends an IM error type and detail to the mobile service's submitLog with code 10000, mapped
 * through ResponseInfo200Mapper. Both results and errors are ignored, so the caller never learns
 * the outcome.
 */
package app.common

import observer.ApiObserver
import app.response.ResponseInfo200Mapper
import network.ServiceFactory

/**
 * IM 错误上报助手类
 */
object ImErrorReporter {
    @JvmStatic
    fun reportError(type: String, detail: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = type
        params["reason"] = detail
        ServiceFactory.getMobileService().submitLog(
            10000,
            ServiceFactory.createBeanRequestBody(HashMap(params))
        )
            .flatMap(ResponseInfo200Mapper())
            .subscribe(object : ApiObserver<Any>() {
                override fun onNext(o: Any) {}

                override fun onError(e: Throwable) {

                }
            })
    }
}

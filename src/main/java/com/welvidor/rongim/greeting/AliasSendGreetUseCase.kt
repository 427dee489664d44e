/*
 * Sends one manual greeting to a single user id and returns the server reply wrapped as an
 * HttpResult. Callers suspend until the request finishes.
 */
package com.welvidor.rongim.greeting

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory
import javax.inject.Inject

class AliasSendGreetUseCase @Inject constructor() {

    suspend fun sendGreeting(targetId: String): HttpResult<Any> {
        val map = hashMapOf<String, Any>("userId" to targetId)
        // withContext(Dispatchers.IO) moves the network call off the caller's dispatcher, so it is
        // safe to call from the main thread.
        return withContext(Dispatchers.IO) {
            parseResponseDefault {
                ServiceFactory.getAudioService().sendManualGreeting(ServiceFactory.createRequestBody(map))
            }
        }
    }
}

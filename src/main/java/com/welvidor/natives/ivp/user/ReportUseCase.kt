/*
 * Sends reports to the backend in three ways. reportUser and reportById fire reactive requests
 * through the audio service and map each reply through ResponseInfoMapper. They then leave the
 * outcome to an observer that shows a toast. report is a suspending call that builds a request
 * from the current session user and returns the parsed result to its caller.
 */
package com.welvidor.natives.ivp.user

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory
import app.request.ApiRequests
import app.response.ResponseInfoMapper
import app.im.UserSessionStore
import java.util.HashMap
import javax.inject.Inject

class ReportUseCase @Inject constructor() {
    fun reportUser(targetId: String, type: Int, onReportSuccess: (() -> Unit)? = null) {
        // Types 3 and 4 shift by two and all others by one, so type 2 gives 3, type 3 gives 5 and
        // type 4 gives 6.
        val reportId = when (type) {
            in arrayOf(3, 4) -> type + 2
            else -> type + 1
        }

        val data = HashMap<String, Any>().apply {
            put("toUserId", targetId)
            put("reportId", reportId)
            put("imageUrl", "")
        }

        // Only a successful emission reaches the observer's onNext, so the success toast and
        // callback depend on the mapper passing the reply through.
        ServiceFactory.getAudioService().reportSetup(ServiceFactory.createRequestBody(data))
            .flatMap(ResponseInfoMapper())
            .subscribe(ReportSuccessObserver(onReportSuccess))
    }

    fun reportById(id: Int) {
        ServiceFactory.getAudioService().reportNews(ServiceFactory.createRequestBody(hashMapOf("id" to id)))
            .flatMap(ResponseInfoMapper())
            .subscribe(ReportMessageObserver())
    }

    suspend fun report(targetId: Int, targetNickname: String, content: String): HttpResult<Any> {
        // Runs the session lookup and the request on the IO dispatcher instead of the caller's.
        return withContext(Dispatchers.IO) {
            val user = UserSessionStore.getCurrentUser()
            val params =
                ApiRequests.buildEmceeMessageRequest(targetId, targetNickname, user.uid, user.nickName, "", content)
            parseResponse {
                ServiceFactory.getMobileService().report(
                    body = ServiceFactory.createBeanRequestBody(params),
                )
            }
        }
    }
}

/*
 * Posts the given parameters as a request body to the audio service's harassment-message endpoint
 * and returns its raw response unwrapped.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.SendUserDisturbMsgResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import network.ServiceFactory

internal suspend fun sendUserDisturbMessageRequest(
    params: HashMap<String, Any>
): ResponseInfo<SendUserDisturbMsgResponse> =
    ServiceFactory.getAudioService().sendHarassMsg(ServiceFactory.createRequestBody(params))

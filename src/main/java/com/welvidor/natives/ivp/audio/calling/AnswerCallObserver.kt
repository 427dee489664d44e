/*
 * Routes the answer-call result into the view model: answerCall passes its accept flag as
 * isCaller, so acceptance posts the response to answerSource and refusal posts true to
 * roomStateSource.
 */
package com.welvidor.natives.ivp.audio.calling

import app.common2.ConsumableEvent
import observer.ApiObserver
import com.welvidor.ivp.core.api.model.AudioAnswerResponse
import com.welvidor.natives.ivp.common.http.ApiException

class AnswerCallObserver(
    private val isCaller: Boolean,
    private val viewModel: AudioCallingViewModel
) : ApiObserver<AudioAnswerResponse>() {

    override fun onNext(t: AudioAnswerResponse) {
        if (isCaller) {
            viewModel.answerSource.postValue(ConsumableEvent(t))
        } else {
            viewModel.roomStateSource.postValue(ConsumableEvent(true))
        }
    }

    /**
     * Any request error posts true to callStateSource, whatever the flag.
     */
    override fun onResultError(e: ApiException?) {
        viewModel.callStateSource.postValue(ConsumableEvent(true))
    }

}

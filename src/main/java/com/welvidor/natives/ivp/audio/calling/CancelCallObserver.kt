/*
 * Handles the cancel-call response: only a caller posts true to callStateSource; for the other
 * side, success does nothing.
 */
package com.welvidor.natives.ivp.audio.calling

import app.common2.ConsumableEvent
import observer.ApiObserver

class CancelCallObserver(
    private val isCaller: Boolean,
    private val viewModel: AudioCallingViewModel
) : ApiObserver<Any>() {

    override fun onNext(t: Any) {
        if (isCaller) {
            viewModel.callStateSource.postValue(ConsumableEvent(true))
        }
    }
}

/*
 * Invokes the optional callback with true when the request emits a result; never false.
 */
package com.welvidor.natives.ivp.audio.calling

import observer.ApiObserver

class ResultCallbackObserver(private val callback: ((Boolean) -> Unit)?) :
    ApiObserver<Any>() {

    override fun onNext(t: Any) {
        callback?.invoke(true)
    }
}

/*
 * Forwards each credential emitted by the API stream to the callback; does nothing when none is
 * given.
 */
package com.welvidor.natives.ivp.audio.log

import com.welvidor.ivp.core.api.model.Credential
import observer.ApiObserver

class CredentialObserver(
    private val callback: ((Credential) -> Unit)?,
) : ApiObserver<Credential>() {

    override fun onNext(credential: Credential) {
        callback?.invoke(credential)
    }

}

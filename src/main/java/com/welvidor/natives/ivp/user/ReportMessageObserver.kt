/*
 * Observes an API call that returns a simple message and shows that message's text as a toast.
 */
package com.welvidor.natives.ivp.user

import com.welvidor.ivp.core.api.model.SimpleMessage
import observer.ApiObserver
import app.util.ToastUtils

class ReportMessageObserver : ApiObserver<SimpleMessage>() {

    override fun onNext(bean: SimpleMessage) {
        ToastUtils.show(bean.message)
    }
}

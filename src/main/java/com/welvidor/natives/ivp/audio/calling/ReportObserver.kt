/*
 * Shows a success toast once the report request delivers a result.
 */
package com.welvidor.natives.ivp.audio.calling

import observer.ApiObserver
import app.util.ToastUtils

class ReportObserver : ApiObserver<Any>() {

    override fun onNext(t: Any) {
        ToastUtils.show("举报成功")
    }
}

package com.welvidor.natives.ivp.audio.calling

import app.http.ApiObserver
import app.util.ToastUtils

class ReportObserver : ApiObserver<Any>() {

    /**
     * Shows the success toast only from onNext; nothing here reacts to failure.
     */
    override fun onNext(t: Any) {
        ToastUtils.d("举报成功")
    }
}

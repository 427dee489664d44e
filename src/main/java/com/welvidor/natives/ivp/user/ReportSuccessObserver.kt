/*
 * Shows a fixed success toast for any result, then runs the optional callback if one was given.
 */
package com.welvidor.natives.ivp.user

import observer.ApiObserver
import app.util.ToastUtils

class ReportSuccessObserver(private val onSuccess: (() -> Unit)?) : ApiObserver<Any>() {
    override fun onNext(t: Any) {
        ToastUtils.show("举报成功")
        onSuccess?.invoke()
    }
}

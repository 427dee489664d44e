package com.welvidor.rongim.chatroom

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets [value] at once when called on the main thread and posts it to the main thread from any
 * other, as [app.base.AppLiveData.update] does for any MutableLiveData.
 */
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

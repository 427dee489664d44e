package app.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that can be updated from any thread: update sets the value at once on the main
 * thread and posts it to the main thread from any other.
 */
class AppLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    /** Starts out holding [value]. */
    constructor(value: T) : super(value)

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}

/*
 * Holds one connected flag both as a plain property and as a LiveData stream, starting false.
 * Setting isConnected updates the stream first, then the backing field.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 网络状态 - 已连接 / 未连接
 */
@Singleton
class NetworkState @Inject constructor() {

    private var stateData = MutableLiveData(false)
    val state: LiveData<Boolean> = stateData

    /**
     * 当前是否已连接
     */
    var isConnected = state.value ?: false
        set(value) {
            stateData.value = value
            field = value
        }

    /** Function form of the [isConnected] property. */
    @JvmName("checkConnected")
    fun isConnected(): Boolean = isConnected

    /**
     * Reads the stream rather than the field, and a null value counts as offline.
     */
    fun isOffline() = !(stateData.value ?: false)
}

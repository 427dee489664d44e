package app.common

import android.content.Context

/**
 * Asks the device's MSA service for its OAID. The MSA SDK is a vendor service that no registry
 * serves, so no identifier service answers here: [fetch] reports [Callback.onFail], and the start
 * falls back to a guid as it does on devices without MSA.
 */
class OaidHelper(private val callback: Callback) {

    interface Callback {
        fun onSuccess(aaid: String, oaid: String)
        fun onFail()
    }

    fun fetch(context: Context) {
        callback.onFail()
    }
}

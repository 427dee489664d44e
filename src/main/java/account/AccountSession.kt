package account

import android.content.Context

/**
 * One-key (carrier number) login session. The carrier SDK behind it is a sign-in service these
 * machines can't have: init and prefetch answer that one-key login is unavailable (code 1023),
 * so the app takes its other login ways.
 */
class AccountSession private constructor() {

    fun interface ResultListener {
        fun onResult(code: Int, result: String)
    }

    fun init(context: Context, appId: String, listener: ResultListener) {
        listener.onResult(UNAVAILABLE, "one-key login unavailable")
    }

    fun prefetch(listener: ResultListener) {
        listener.onResult(UNAVAILABLE, "one-key login unavailable")
    }

    fun prefetchNumber(listener: ResultListener) = prefetch(listener)

    companion object {
        private const val UNAVAILABLE = 1023
        private val instance = AccountSession()

        @JvmStatic
        fun getInstance(): AccountSession = instance
    }
}

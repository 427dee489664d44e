package core

import android.content.Context

/**
 * Which environment, test or release, the app runs against. Both are the server that the
 * ivp.server setting names; the choice also picks the IM key (KeySelector).
 */
object EnvironmentConfig {
    @JvmStatic
    var isTestEnvironment: Boolean = false
        private set

    @JvmStatic
    fun setTestEnvironment(context: Context, test: Boolean) {
        isTestEnvironment = test
    }
}

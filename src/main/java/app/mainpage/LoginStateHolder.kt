/*
 * Exposes the login flag from NetworkState's state LiveData through one injected singleton, and
 * treats a missing value as logged out.
 */
package app.mainpage

import androidx.lifecycle.LiveData
import app.auth.NetworkState
import app.common.AppConstants
import app.util.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginStateHolder @Inject constructor(
    authController: NetworkState,
) {

    init {
        Logger.log("fromType: ${AppConstants.fromType}")
    }

    private val loginState = authController.state

    /**
     * This must stay below loginState, because property initializers run in order and
     * queryLoggedIn reads loginState. It is read once at construction, so isLoggedInCached can
     * differ from isLoggedIn later.
     */
    private var loggedIn: Boolean = queryLoggedIn()

    fun getLoginState(): LiveData<Boolean> {
        return loginState
    }

    fun isLoggedInCached(): Boolean {
        return loggedIn
    }

    /**
     * A null LiveData value counts as not logged in.
     */
    fun queryLoggedIn(): Boolean = loginState.value ?: false

    fun isLoggedIn(): Boolean = queryLoggedIn()

    fun isLoggedOut(): Boolean = !queryLoggedIn()
}

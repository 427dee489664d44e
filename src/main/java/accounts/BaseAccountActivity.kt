package accounts

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.account.AccountManagerActivity_GeneratedInjector
import com.welvidor.natives.ivp.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of [AccountManagerActivity], in the form Hilt's generator gives it (it injects the
 * activity once its context becomes available), with the login view models the account switch
 * signs in through.
 */
abstract class BaseAccountActivity : BaseActivity(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

    final override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AccountManagerActivity_GeneratedInjector)
                .injectAccountManagerActivity(UnsafeCasts.unsafeCast<AccountManagerActivity>(this))
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The login view model of the given kind, kept for this screen. */
    inline fun <reified T : ViewModel> loginViewModel(): T = ViewModelProvider(this)[T::class.java]
}

/*
 * Wraps an activity as a no-argument function that yields its view model store.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's `viewModelStore`.
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is read on each call, not captured.
        return activity.viewModelStore
    }
}

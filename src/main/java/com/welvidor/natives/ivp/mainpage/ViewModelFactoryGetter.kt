/*
 * Wraps an activity as a no-argument function that yields its view model factory whenever it is
 * invoked.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's `defaultViewModelProviderFactory`.
 */
class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on each call rather than captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}

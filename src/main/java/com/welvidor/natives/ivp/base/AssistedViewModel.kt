package com.welvidor.natives.ivp.base

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Lazily gets a view model built by an assisted-inject factory: [producer] receives a
 * [SavedStateHandle] seeded with the activity's intent extras. The producer is called on first
 * access, so injected factories may be used from it after super.onCreate.
 */
inline fun <reified VM : ViewModel> ComponentActivity.assistedViewModel(
    crossinline producer: (SavedStateHandle) -> VM
): Lazy<VM> = viewModels {
    object : AbstractSavedStateViewModelFactory(this@assistedViewModel, intent?.extras) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = producer(handle) as T
    }
}

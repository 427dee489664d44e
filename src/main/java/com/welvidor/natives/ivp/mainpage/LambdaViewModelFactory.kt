package com.welvidor.natives.ivp.mainpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates a [ViewModel] with the given initializer.
 */
@Suppress("UNCHECKED_CAST")
class LambdaViewModelFactory(private val initializer: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so a mismatched type fails at the caller, not here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}

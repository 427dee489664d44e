/*
 * Builds each requested view model by calling the stored initializer.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class LambdaViewModelFactory2(private val initializer: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the cast to T is unchecked, so a mismatch is not caught here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}

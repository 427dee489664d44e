/*
 * Creates every view model from the stored initializer, whatever class is asked for.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class LambdaViewModelFactory3(private val initializer: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so modelClass is never compared with the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}

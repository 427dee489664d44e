/*
 * Supplies ProfileViewModel instances built with the stored targetId to a ViewModelProvider; any
 * other requested class fails with IllegalArgumentException.
 */
package profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class TargetViewModelFactory @JvmOverloads constructor(
    val targetId: Int = 0,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != ProfileViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The unchecked cast holds only because the class check above has already passed.
        return ProfileViewModel(targetId) as T
    }
}

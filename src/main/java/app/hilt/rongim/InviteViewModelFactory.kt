/*
 * Gives ViewModelProvider an InviteHeartbeatViewModel when that class is requested and throws
 * IllegalArgumentException for any other class, so this factory can build only that one view
 * model.
 */
package app.hilt.rongim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class InviteViewModelFactory @Inject constructor(
) : ViewModelProvider.Factory {
    var viewModel: InviteHeartbeatViewModel? = null
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == InviteHeartbeatViewModel::class.java) {
            if (viewModel == null) {
                viewModel = InviteHeartbeatViewModel()
            }
            return InviteHeartbeatViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

package user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.im.BaseFollowViewModel

/** The follow relation with the peer [targetId] of a conversation. */
class RelationshipViewModel(targetId: Int) : BaseFollowViewModel(targetId)

/** Builds the [RelationshipViewModel] of [targetId]. */
class RelationshipViewModelFactory(private val targetId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RelationshipViewModel(targetId) as T
}

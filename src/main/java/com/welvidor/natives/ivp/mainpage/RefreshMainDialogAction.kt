package com.welvidor.natives.ivp.mainpage

/**
 * Callback registered by the observers of [MainActivity] that refreshes its main dialog view model.
 */
internal class RefreshMainDialogAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // The view model is read when invoked, not when this action is built.
        activity.mainDialogViewModel.showUserDialog()
    }
}

package com.welvidor.natives.ivp.mainpage

/**
 * Second callback passed to the video permission request of [VideoPermissionConfirmListener].
 */
internal class OnPermissionDeniedAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Unlike the granted path, the dialog state is not reset.
        activity.mainDialogViewModel.requestGreetingDialog()
    }
}

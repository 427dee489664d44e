package com.welvidor.natives.ivp.mainpage

/**
 * First callback passed to the video permission request of [VideoPermissionConfirmListener].
 */
internal class OnPermissionGrantedAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // The chain goes on (greeting dialog), then the permission is marked as handled; the denied
        // path only goes on.
        activity.mainDialogViewModel.requestGreetingDialog()
        activity.mainDialogViewModel.setHostPermission()
    }
}

package com.welvidor.natives.ivp.mainpage

/**
 * First callback passed to the video permission request of [VideoPermissionConfirmListener].
 */
internal class OnPermissionGrantedAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // retry runs before reset; the denied path calls only retry.
        activity.mainDialogViewModel.retry()
        activity.mainDialogViewModel.reset()
    }
}

package com.welvidor.natives.ivp.mainpage

import dialog.ConfirmDialog

/**
 * Confirm listener of the video permission dialog shown by [MainActivity]; dismisses the
 * dialog and requests the video permissions.
 */
class VideoPermissionConfirmListener(
    private val dialog: ConfirmDialog,
    private val activity: MainActivity,
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        // Allowing state loss stops dismissal from throwing after the activity saved state.
        dialog.dismissAllowingStateLoss()
        // Permissions are requested only after dismissal.
        activity.checkVideoPermissions(
            activity.rxPermissions,
            onGranted = OnPermissionGrantedAction(activity),
            onDenied = OnPermissionDeniedAction(activity),
        )
    }
}

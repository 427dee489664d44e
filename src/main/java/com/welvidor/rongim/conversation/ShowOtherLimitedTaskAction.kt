/*
 * Opens the VIP member dialog through the limited-task dialog's child fragment manager, so it
 * nests under that dialog.
 */
package com.welvidor.rongim.conversation

import app.common.ActivityNavigator
import com.welvidor.natives.ivp.task.limit.OtherLimitedTaskDialogFragment

class ShowOtherLimitedTaskAction(
    private val dialog: OtherLimitedTaskDialogFragment,
) : () -> Unit {

    override fun invoke() {
        ActivityNavigator.showVipMemberDialog(dialog.childFragmentManager)
    }
}

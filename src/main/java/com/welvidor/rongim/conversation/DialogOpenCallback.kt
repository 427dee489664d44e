package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.task.limit.OtherLimitedTaskDialogFragment
import recharge.show2

/**
 * [ShowLimitedTaskDialogAction] 弹窗“立即开通”回调: the task is unlocked by a recharge, so the
 * recharge dialog is opened where the task dialog was shown, and the task dialog closes.
 */
class DialogOpenCallback(
    private val dialog: OtherLimitedTaskDialogFragment,
) : () -> Unit {
    override fun invoke() {
        show2(dialog.parentFragmentManager)
        dialog.dismissAllowingStateLoss()
    }
}

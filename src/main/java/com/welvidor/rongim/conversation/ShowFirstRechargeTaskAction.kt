/*
 * Builds the first-recharge task dialog and shows it as a child of the conversation fragment. Its
 * award callback is a FirstRechargeAwardAction that carries the same task and hasGift.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.natives.ivp.task.limit.FirstRechargeTaskDialogFragment

class ShowFirstRechargeTaskAction(
    private val taskFinish: Boolean,
    private val task: LimitedTaskBean,
    private val fragment: ConversationFragment,
    private val hasGift: Boolean,
) : () -> Unit {

    override fun invoke() {
        val dialog =
            FirstRechargeTaskDialogFragment.newInstance(taskFinish, ArrayList(task.awardList))
        dialog.awardCallback = FirstRechargeAwardAction(fragment, task, hasGift)
        // The dialog's canonical class name serves as the fragment tag.
        dialog.show(fragment.childFragmentManager, FirstRechargeTaskDialogFragment::class.java.canonicalName)
    }
}

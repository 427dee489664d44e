/*
 * Award callback for the first-recharge task dialog. It claims the limited-task award through the
 * view model, passing the task's type and hasGift.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.LimitedTaskBean

/** [ShowFirstRechargeTaskAction] 弹窗回调 */
class FirstRechargeAwardAction(
    private val fragment: ConversationFragment,
    private val task: LimitedTaskBean,
    private val hasGift: Boolean,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.obtainLimitedTaskAward(task.type, hasGift)
    }
}

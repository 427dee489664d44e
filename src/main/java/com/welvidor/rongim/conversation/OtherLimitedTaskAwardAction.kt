/*
 * Position callback for a limited-task dialog. It claims the award for the task's type with
 * hasGift through the view model.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.LimitedTaskBean

/** 限时任务弹窗回调 */
class OtherLimitedTaskAwardAction(
    private val fragment: ConversationFragment,
    private val task: LimitedTaskBean,
    private val hasGift: Boolean,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.viewModel.obtainLimitedTaskAward(task.type, hasGift)
    }
}

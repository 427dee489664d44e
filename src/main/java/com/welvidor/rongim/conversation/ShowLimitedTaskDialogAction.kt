/*
 * Opens the limited-task dialog with the completion flag, a fresh ArrayList of the awards, the
 * title and the type. It then wires an award action carrying the fragment, the task and the gift
 * flag, and shows the dialog through the fragment's child manager.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.natives.ivp.task.limit.OtherLimitedTaskDialogFragment

class ShowLimitedTaskDialogAction(
    private val taskFinish: Boolean,
    private val task: LimitedTaskBean,
    private val fragment: ConversationFragment,
    private val hasGift: Boolean,
) : () -> Unit {
    override fun invoke() {
        val dialogFragment = OtherLimitedTaskDialogFragment.newInstance(
            taskFinish,
            ArrayList(task.awardList),
            task.title,
            task.type,
        )
        dialogFragment.onLimitedTaskAction = OtherLimitedTaskAwardAction(
            fragment,
            task,
            hasGift
        )
        // Both callbacks are set before show, so they are in place when the dialog opens; the
        // class's canonical name serves as the tag.
        dialogFragment.onOpenCallback = DialogOpenCallback(dialogFragment)
        dialogFragment.show(
            fragment.childFragmentManager,
            OtherLimitedTaskDialogFragment::class.java.canonicalName
        )
    }
}

/*
 * Forwards the report reason chosen in the dialog straight to the view model.
 */
package com.welvidor.rongim.conversation

/** [InitTitleReportAction] 弹窗选项回调 */
class InitTitleReportItemAction(
    private val fragment: ConversationFragment,
) : (Int) -> Unit {

    override fun invoke(reason: Int) {
        fragment.viewModel.report(reason)
    }
}

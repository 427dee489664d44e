/*
 * Shows the report dialog in the fragment's context, and the selected type goes to
 * InitTitleReportItemAction. requireContext throws if the fragment is not attached.
 */
package com.welvidor.rongim.conversation

import app.chat.ui.ReportDialogHelper

/** [ConversationFragment] 标题栏：显示举报弹窗 */
class InitTitleReportAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        ReportDialogHelper.showReportDialog(
            context = fragment.requireContext(),
            onTypeSelected = InitTitleReportItemAction(fragment),
        )
    }
}

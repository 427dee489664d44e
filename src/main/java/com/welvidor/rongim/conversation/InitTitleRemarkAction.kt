/*
 * Title-bar callback that only delegates to the fragment's remark editor opener.
 */
package com.welvidor.rongim.conversation

/** [ConversationFragment] 标题栏：打开备注 */
class InitTitleRemarkAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.openRemarkEditor()
    }
}

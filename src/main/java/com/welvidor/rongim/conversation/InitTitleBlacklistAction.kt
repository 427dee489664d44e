/*
 * Confirm callback of the shield warning that toggles the blacklist for the target's IM user id.
 * target must be non-null.
 */
package com.welvidor.rongim.conversation

/** [InitTitleShieldAction] 弹窗确认回调 */
class InitTitleBlacklistAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.shieldState.toggleBlacklist(fragment.target!!.imUserId)
    }
}

/*
 * Flips the follow relation based on hasFocus. It unfollows when hasFocus is set and follows
 * otherwise.
 */
package com.welvidor.rongim.conversation

/** [ConversationFragment] 标题栏：切换关注状态 */
class InitTitleFollowAction(
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.hasFocus) {
            fragment.relationVM.unfollow()
        } else {
            fragment.relationVM.follow()
        }
    }
}

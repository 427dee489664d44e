/*
 * Opens the shield warning with the title image view's context and the fragment's current
 * isShielded value. Confirming it runs InitTitleBlacklistAction, which toggles the blacklist.
 */
package com.welvidor.rongim.conversation

import android.widget.ImageView
import app.shield.ShieldDialogs

/** [ConversationFragment] 标题栏：显示屏蔽弹窗 */
class InitTitleShieldAction(
    private val view: ImageView,
    private val fragment: ConversationFragment,
) : () -> Unit {

    override fun invoke() {
        ShieldDialogs.showShieldWarning(
            context = view.context,
            shielded = fragment.isShielded,
            onToggleShield = InitTitleBlacklistAction(fragment),
        )
    }
}

/*
 * Two-step confirmation for shielding or unshielding a user: an action sheet whose first item
 * opens a warning alert, and only that alert's OK button runs the caller's toggle callback. The
 * shielded flag picks the wording in both dialogs, unshield text when true and shield text when
 * false.
 */
package app.shield

import android.content.Context
import android.view.Gravity
import app.dialog.CustomAlertDialog
import app.shape.ShapeDialog
import com.welvidor.natives.ivp.sdk.R

object ShieldDialogs {

    fun showToggleShieldDialog(context: Context, shielded: Boolean, onToggleShield: () -> Unit) {
        val action = if (shielded) "解除屏蔽" else "屏蔽此人"
        ShapeDialog.Builder(context)
            .addItem(action)
            .addItem("取消")
            .setItemClickListener { dialog, _, position, _ ->
                if (position == 0) {
                    // Only position 0, the action item, goes on to the warning; the cancel item at
                    // position 1 just closes the sheet.
                    showShieldWarning(context, shielded, onToggleShield)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun showShieldWarning(context: Context, shielded: Boolean, onToggleShield: () -> Unit) {
        val action = if (shielded) "解除屏蔽将\n继续收到此人发来的消息！" else "屏蔽后将不再\n收到此人发来的消息！"
        CustomAlertDialog.Builder(context)
            .setMessage(action)
            .setGravity(Gravity.CENTER)
            .setPositiveButton(R.string.imi_common_button_ok) { di, _ ->
                onToggleShield()
                // The callback runs before the dismiss; the negative button has no listener, so
                // cancel only closes the alert.
                di?.dismiss()
            }
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }
}

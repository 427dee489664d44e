/*
 * Builds two IM dialogs. The first is an action sheet whose first and third labels follow the
 * followed and shielded flags, and whose taps map by position to the callbacks. The second is a
 * report-confirmation alert with only a close button.
 */
package app.chat.ui

import android.content.Context
import app.dialog.CustomAlertDialog
import app.shape.ActionSheetDialog

/**
 * IM 用户操作菜单（关注 / 设置备注名 / 屏蔽此人 / 举报此人 / 取消）。
 */
fun showUserMenu(
    context: Context,
    followed: Boolean = false,
    shielded: Boolean = false,
    onFocus: () -> Unit,
    onRemark: () -> Unit,
    onShield: () -> Unit,
    onReport: () -> Unit,
) {
    val focusText = if (followed) "已关注" else "关注"
    val shieldText = if (shielded) "解除屏蔽" else "屏蔽此人"

    ActionSheetDialog.Builder(context)
        .addItem(focusText)
        .addItem("设置备注名")
        .addItem(shieldText)
        .addItem("举报此人")
        .addItem("取消")
        .setOnItemClickListener { dialog, _, position, _ ->
            when (position) {
                0 -> onFocus()
                1 -> onRemark()
                2 -> onShield()
                3 -> onReport()
            }
            dialog.dismiss()
        }
        .create()
        .show()
}

fun showReportSuccess(context: Context) {
    CustomAlertDialog.Builder(context)
        .setMessage("举报成功，平台会在核实后作出处罚")
        .setNegativeButton("关闭", null)
        .create()
        .show()
}

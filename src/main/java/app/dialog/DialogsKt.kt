/*
 * Top-level helpers that show a two-button CustomAlertDialog whose positive button opens recharge
 * through ActivityVideoBinding. showRechargeDialog passes a fixed insufficient-balance message.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import app.common.ActivityVideoBinding
import app.util.FastClickGuard

fun showConfirmDialog(
    context: Context,
    message: String,
    negativeText: String = "取消",
    positiveText: String = "去充值"
) {
    CustomAlertDialog.Builder(context)
        .setMessage(message)
        .setNegativeButton(negativeText, null)
        .setPositiveButton(positiveText, DialogInterface.OnClickListener { di, i ->
            if (FastClickGuard.isFastDoubleClick(i))
                // The dismiss() in create()'s click handler still runs after this early return.
                return@OnClickListener
            ActivityVideoBinding.openRecharge()
            di.dismiss()
        })
        .create().show()
}

fun showRechargeDialog(context: Context, negativeText: String = "取消呼叫") {
    showConfirmDialog(context, "当前余额不足", negativeText, "去充值")
}

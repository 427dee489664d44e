package app.chat.ui

import android.content.Context
import app.shape.ActionSheetDialog

/**
 * The report sheet of the chat and call screens: one row per report reason and a cancel row. The
 * chosen reason goes to the caller as its index (0 = first reason), which the callers' report
 * requests turn into the server's report id.
 */
object ReportDialogHelper {

    private val reasons = listOf("色情低俗", "政治敏感", "广告骚扰", "诈骗", "其他")

    @JvmStatic
    fun showReportDialog(context: Context, onTypeSelected: (Int) -> Unit) {
        val builder = ActionSheetDialog.Builder(context)
        reasons.forEach { builder.addItem(it) }
        builder.addItem("取消")
            .setOnItemClickListener { dialog, _, position, _ ->
                // The last row is cancel: it only dismisses.
                if (position < reasons.size) {
                    onTypeSelected(position)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }
}

/*
 * Shows a confirm dialog asking the user to upload a custom greeting. The positive button opens
 * the custom-greeting screen and then dismisses the dialog; the negative button is given no
 * listener.
 */
package com.welvidor.rongim.greeting

import android.content.Context
import android.content.DialogInterface
import com.welvidor.rongim.R
import app.common.ActivityNavigator
import app.dialog.CustomAlertDialog
import app.util.noFastClick

fun showUploadGreetingDialog(context: Context) {
    CustomAlertDialog.Builder(context)
        .setTitle("提示")
        .setMessage("需要完成上传自定义招呼才能使用哦~")
        .setNegativeButton(R.string.imi_common_button_cancel, null)
        .setPositiveButton("上传自定义招呼") { dialog, which ->
            onUploadGreetingClicked(dialog, which)
        }
        .create().show()
}

/**
 * Navigation happens before dismiss. Both run inside noFastClick, which receives the pressed
 * button's index.
 */
private fun onUploadGreetingClicked(dialog: DialogInterface, which: Int) {
    noFastClick(which) {
        ActivityNavigator.openCustomGreeting()
        dialog.dismiss()
    }
}

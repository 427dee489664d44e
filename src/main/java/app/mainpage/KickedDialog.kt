/*
 * Shows a centered alert that cannot be cancelled, telling the user they were kicked, with a
 * single OK button.
 */
package app.mainpage

import android.content.Context
import android.view.Gravity
import app.dialog.CustomAlertDialog
import com.yiqizhumeng.wm.R

fun showKickedDialog(context: Context, confirm: () -> Unit) {
    CustomAlertDialog.Builder(context)
        .setCancelable(false)
        .setGravity(Gravity.CENTER)
        .setMessage(context.getString(com.faceunity.nama.R.string.im_kicked_hint))
        .setPositiveButton(R.string.imi_common_button_ok) { dialog, _ ->
            dialog.dismiss()
            // confirm runs only after the dialog is dismissed. Because the dialog cannot be
            // cancelled, OK is the only path that reaches it.
            confirm()
        }
        .create()
        .show()
}

/*
 * Builds and immediately shows tip dialogs through CustomAlertDialog.Builder, and resizes dialog
 * windows by screen density. Each builder method sets a message and a positive button with an
 * optional listener. Some also add a negative button that gets no listener. Each then calls show()
 * and returns the already-shown dialog, so the caller can dismiss or resize it. Most use the
 * shared tip title resource; buildTitledDialog takes a caller title and buildMessageOkDialog sets
 * none.
 */
package app.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import app.dialog.CustomAlertDialog
import app.util.getDensity
import com.welvidor.natives.ivp.sdk.R

/**
 *
 * Dialog 辅助类
 */
object DialogUtils2 {

    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        messageId: Int,
        positveId: Int,
        negativeId: Int,
        okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        // Only okOnclick carries caller logic, because the negative button is passed a null
        // listener.
        val dialog = CustomAlertDialog.Builder(context).setTitle(R.string.imi_const_tip_tip)
            .setMessage(messageId).setPositiveButton(positveId, okOnclick)
            .setNegativeButton(negativeId, null).create()
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showMessageDialog(
        context: Context, message: String?, positveId: Int,
        okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog = CustomAlertDialog.Builder(context)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(message)
            .setPositiveButton(positveId, okOnclick)
            .create()
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showNonCancelableDialog(
        context: Context, messageId: Int,
        positveId: Int, okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog = CustomAlertDialog.Builder(context)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(messageId).setPositiveButton(positveId, okOnclick)
            .create()
        dialog.show()
        // Turning off cancel-on-outside-touch happens after show() and touches nothing else, so
        // the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Treats width and height as density-independent units: each is multiplied by getDensity() and
     * truncated to whole pixels. For example, 340 at a factor of 3.0 gives 1020 px. The new size
     * takes effect only when the attributes are assigned back to the window. A dialog without a
     * window is left untouched.
     */
    fun setDialogSize(dialog: Dialog, width: Int, height: Int) {
        val window = dialog.window
        window?.let {
            val wlp = it.attributes
            wlp.width = (width * getDensity()).toInt()
            wlp.height = (height * getDensity()).toInt()
            it.attributes = wlp
        }
    }

    fun setDefaultDialogSize(dialog: Dialog) {
        // 340 by 420 units, scaled by the same density factor; at 2.0 this becomes 680 by 840 px.
        setDialogSize(dialog, 340, 420)
    }

    fun buildResDialog(
        context: Context, messageId: Int,
        positveId: Int, okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog: Dialog = CustomAlertDialog.Builder(context).setTitle(R.string.imi_const_tip_tip)
            .setMessage(messageId).setPositiveButton(positveId, okOnclick)
            .create()
        dialog.show()
        return dialog
    }

    fun buildMessageDialog(
        context: Context, message: String?, positveId: Int,
        negativeId: Int, okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog: Dialog = CustomAlertDialog.Builder(context).setTitle(R.string.imi_const_tip_tip)
            .setMessage(message).setPositiveButton(positveId, okOnclick)
            .setNegativeButton(negativeId, null).create()
        dialog.show()
        return dialog
    }

    /**
     * 只包含dialog title和message, 并且有一个确定按钮
     *
     * @param okStringRes 字符串资源id
     */
    fun buildTitledDialog(
        context: Context, title: String?,
        message: String?, okStringRes: Int
    ): Dialog {
        // Unlike the others, the title comes from the caller, and the OK button gets no listener.
        val dialog = CustomAlertDialog.Builder(context).setTitle(title)
            .setMessage(message).setPositiveButton(okStringRes, null)
            .create()
        dialog.show()
        return dialog
    }

    /**
     * Nothing is returned, so the caller cannot dismiss or resize this dialog later.
     */
    fun showMessage(context: Context, s: String?) {
        val dialog = CustomAlertDialog.Builder(context).setTitle(R.string.imi_const_tip_tip)
            .setMessage(s).setPositiveButton(R.string.imi_common_button_ok, null).create()
        dialog.show()
    }

    /**
     * 请求确定取消对话框
     */
    fun buildOkCancelDialog(
        context: Context,
        message: String?, positveId: Int,
        negativeId: Int, okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        val dialog: Dialog = CustomAlertDialog.Builder(context).setTitle(R.string.imi_const_tip_tip)
            .setMessage(message).setPositiveButton(positveId, okOnclick)
            .setNegativeButton(negativeId, null).create()
        dialog.show()
        return dialog
    }

    /**
     * 包含确定按钮的对话框
     */
    fun buildMessageOkDialog(
        context: Context, message: String?, positveId: Int,
        okOnclick: DialogInterface.OnClickListener?
    ): Dialog {
        // No title is set here, unlike every other builder in this object.
        val dialog: Dialog = CustomAlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(positveId, okOnclick).create()
        dialog.show()
        return dialog
    }
}

/*
 * Builds CommonDialog instances through CommonDialog.Builder and shows each one at once. Every
 * method except showTip returns the dialog so the caller can dismiss it later. The variants differ
 * in how the message arrives (string resource id or text), whether the title is the fixed tip
 * string, caller text or absent, and whether a cancel button is added. The two sizing helpers act
 * on the window of any Dialog and are independent of the builders.
 */
package app.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import app.util.getDensity
import app.widget.CommonDialog
import com.welvidor.natives.ivp.sdk.R

/**
 * @描述 一些公用的显示对话框的方法
 */
object DialogUtils {
    /**
     * 显示一个标准的确认对话框
     *
     * @param context        上下文
     * @param msgResId       对话框显示的消息的资源id
     * @param okBtnTxtResId  确认按钮的文字资源id
     * @param cancelResId    取消按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context?,
        msgResId: Int,
        okBtnTxtResId: Int,
        cancelResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        // The cancel button gets a null listener, so choosing cancel calls nothing back in the
        // caller.
        val dialog = CommonDialog.Builder(context)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(msgResId)
            .setPositiveButton(okBtnTxtResId, okOnclickListener)
            .setNegativeButton(cancelResId, null)
            .create()
        // show runs before return, so the caller receives a dialog that is already on screen.
        dialog.show()
        return dialog
    }

    /**
     * 显示一个标准消息对话框，带一个确认按钮
     *
     * @param context          上下文
     * @param msgResId         对话框显示的消息的资源id
     * @param okBtnTxtResId    确认按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    fun showMessageDialog(
        context: Context?,
        msgResId: Int,
        okBtnTxtResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        // Matches the resource-id confirm dialog but has no negative button, so the positive
        // button is the only action.
        val dialog = CommonDialog.Builder(context)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(msgResId)
            .setPositiveButton(okBtnTxtResId, okOnclickListener)
            .create()
        dialog.show()
        return dialog
    }

    /**
     * 显示一个标准的确认对话框
     *
     * @param context           上下文
     * @param message           对话框显示的消息
     * @param okBtnTxtResId     确认按钮的文字资源id
     * @param cancelResId       取消按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    fun showConfirmDialog(
        context: Context?, message: CharSequence?, okBtnTxtResId: Int,
        cancelResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        // Takes the message as text instead of a resource id and otherwise matches the
        // resource-based showConfirmDialog.
        val dialog = CommonDialog.Builder(context).setTitle(R.string.imi_const_tip_tip).setMessageText(message)
            .setPositiveButton(okBtnTxtResId, okOnclickListener).setNegativeButton(cancelResId, null).create()
        dialog.show()
        return dialog
    }

    /**
     * 显示一个标准消息对话框，带一个确认按钮
     *
     * @param context           上下文
     * @param message           对话框显示的消息
     * @param okBtnTxtResId     确认按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    fun showTipDialog(
        context: Context?,
        message: String?,
        okBtnTxtResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        val dialog = CommonDialog.Builder(context).setTitle(R.string.imi_const_tip_tip).setMessageText(message)
            .setPositiveButton(okBtnTxtResId, okOnclickListener).create()
        dialog.show()
        return dialog
    }

    fun showTitledDialog(context: Context?, title: String?, message: String?, okBtnTxtResId: Int): Dialog {
        // This is the only builder here whose title comes from the caller. The OK button has no
        // listener, so pressing it notifies nobody.
        val dialog = CommonDialog.Builder(context).setTitleText(title).setMessageText(message)
            .setPositiveButton(okBtnTxtResId, null).create()
        dialog.show()
        return dialog
    }

    fun showTip(context: Context?, message: String?) {
        // The dialog is not returned, so the caller cannot dismiss it or keep a reference to it.
        CommonDialog.Builder(context).setTitle(R.string.imi_const_tip_tip).setMessageText(message)
            .setPositiveButton(R.string.imi_common_button_ok, null).create()
            .show()
    }

    /**
     * 显示一个标准消息对话框，带一个确认按钮
     *
     * @param context           上下文
     * @param msgResId          对话框显示的消息的资源id
     * @param okBtnTxtResId     确认按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    fun showPersistentDialog(
        context: Context?,
        msgResId: Int,
        okBtnTxtResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        val dialog = CommonDialog.Builder(context)
            .setTitle(R.string.imi_const_tip_tip)
            .setMessage(msgResId)
            .setPositiveButton(okBtnTxtResId, okOnclickListener)
            .create()
        dialog.show()
        // Only outside touches are blocked. The back key can still cancel the dialog, since
        // setCancelable is left untouched.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * 显示一个没有标题的对话框，带一个确认按钮
     *
     * @param context           上下文
     * @param message           对话框显示的消息
     * @param okBtnTxtResId     确认按钮的文字资源id
     * @param okOnclickListener 点击确认的回调
     */
    fun showPlainDialog(
        context: Context?,
        message: String?,
        okBtnTxtResId: Int,
        okOnclickListener: DialogInterface.OnClickListener?,
    ): Dialog {
        // No title is set, unlike the other message dialogs, which use the fixed tip title.
        val dialog = CommonDialog.Builder(context).setMessageText(message)
            .setPositiveButton(okBtnTxtResId, okOnclickListener).create()
        dialog.show()
        return dialog
    }

    fun applyDefaultSize(dialog: Dialog) {
        // The 340 by 420 values are multiplied by getDensity() in resizeDialog. With a factor of
        // 2.0 the window becomes 680 by 840 pixels.
        resizeDialog(dialog, 340, 420)
    }

    fun resizeDialog(dialog: Dialog, width: Int, height: Int) {
        val dialogWindow = dialog.window
        if (dialogWindow == null) {
            return
        }
        val lp = dialogWindow.attributes
        // toInt truncates the product, so 345 × 1.5 = 517.5 becomes 517.
        lp.width = (width * getDensity()).toInt() // 宽度
        lp.height = (height * getDensity()).toInt() // 高度
        // Writing the attributes back through the setter is what applies the new size. Editing lp
        // alone would not resize the window.
        dialogWindow.attributes = lp
    }
}

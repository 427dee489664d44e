/*
 * Chains the account deletion flow as a series of dialogs on the given activity: the countdown
 * confirmation, then the agreement dialog, then the verification dialog. Each step registers a
 * listener whose callback opens the next step, so the activity is captured and carried along the
 * chain. If verification is rejected, an informational dialog is shown. If it succeeds, a final
 * dialog that cannot be cancelled removes the stored account, restarts at the login screen and
 * clears user data.
 */
package account

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.auth.AppSettings
import app.common.AccountStore
import app.im.UserSessionStore
import androidx.core.text.HtmlCompat
import com.yiqizhumeng.wm.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 显示注销账号确认对话框
 */
fun showConfirmDialog(activity: AppCompatActivity) {
    val user = UserSessionStore.getCurrentUser()
    val nickname = user.nickName
    // goodnum is preferred as the displayed id, and 0 means there is none. For example, goodnum 0
    // with uid 1234 shows 1234.
    val accountId = user.goodnum.takeIf { it != 0 }
        ?: user.uid
    // apply registers the listener on the new instance and returns that same dialog, which is then
    // shown with a null tag.
    DeleteAccountConfirmDialog.newInstance(nickname, accountId).apply {
        setListener(object : DeleteAccountConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                onConfirmClicked(activity)
            }
        })
    }.show(activity.supportFragmentManager, null)
}

private fun onConfirmClicked(activity: AppCompatActivity) {
    showProtocolDialog(activity)
}

/**
 * 显示协议确认对话框
 */
private fun showProtocolDialog(activity: AppCompatActivity) {
    DeleteAccountProtocolDialog.newInstance().apply {
        setListener(object: DeleteAccountProtocolDialog.ProtocolListener {
            override fun onConfirm() {
                onProtocolConfirmed(activity)
            }
        })
    }.show(activity.supportFragmentManager, null)
}

/**
 * 处理协议确认 -> 显示验证对话框
 */
private fun onProtocolConfirmed(activity: AppCompatActivity) {
    showVerifyDialog(activity)
}

/**
 * 显示验证对话框
 */
private fun showVerifyDialog(activity: AppCompatActivity) {
    // The verify dialog reports two outcomes: onDelete leads to the final confirmation, and
    // onCancel leads to the invalid-account notice.
    DeleteAccountVerifyDialog.newInstance().apply {
        setOnDeleteListener(object : DeleteAccountVerifyDialog.OnDeleteListener {
            override fun onDelete() {
                onDeleteConfirmed(activity)
            }

            override fun onCancel() {
                onDeleteRejected(activity)
            }
        })
    }.show(activity.supportFragmentManager, null)
}

private fun onDeleteConfirmed(context: Context) {
    showFinalConfirmDialog(context)
}

private fun onDeleteRejected(context: Context) {
    showInvalidDialog(context)
}

private fun showInvalidDialog(context: Context) {
    // Inflated with a null parent because AlertDialog receives the view through setView.
    val content = LayoutInflater.from(context).inflate(R.layout.dialog_delete_account_invalid, null)
    val dialog = AlertDialog.Builder(context)
        .setView(content).create()
    // A transparent window background means only the layout's own background is drawn.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    content.findViewById<View>(R.id.btn_confirm).setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

private fun showFinalConfirmDialog(context: Context) {
    val text = context.getString(R.string.delete_account_final_confirm_content, UserSessionStore.getNickName2())
    // 63 = FROM_HTML_MODE_COMPACT
    val content = HtmlCompat.fromHtml(text, 63)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_account_final_confirm, null)
    val dialog = AlertDialog.Builder(context)
        .setView(view).setCancelable(false).create()
    dialog.window?.setBackgroundDrawableResource(com.faceunity.nama.R.color.imi_transparent)
    view.findViewById<TextView>(R.id.final_confirm_content).text = content
    view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
        dialog.dismiss()
        // The uid is read here, before navigateToLogin calls AppSettings.clearUserData.
        AccountStore.removeAccountByUserId(UserSessionStore.getUid2())
        navigateToLogin()
    }
    dialog.show()
}

private fun navigateToLogin() {
    // NEW_TASK | CLEAR_TASK replaces the whole task with the login screen, so earlier screens are
    // gone from the back stack. nav_account is passed as true to the login route.
    ARouter.getInstance().build("/login/activity/login")
        .withBoolean("nav_account", true)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation()
    // Runs right after the navigation request is made.
    AppSettings.clearUserData()
}

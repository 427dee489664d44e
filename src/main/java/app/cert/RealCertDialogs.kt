package app.cert

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.dialog.CustomAlertDialog
import app.util.FastClickGuard
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.util.Logger
import com.welvidor.natives.ivp.realperson.RealLimitType

// Dialog helpers for the real-person certification flow.

/**
 * Shows a dialog warning the user that their current avatar does not match the
 * real-person certification photo, and guiding them to the profile page.
 */
fun Context.showCertNotMatchDialog() {
    CustomAlertDialog.Builder(this)
        .setMessage("你的当前头像与已完成的真人认证照不符，请重新上传与真人认证照一致的本人照片。")
        .setNegativeButton("取消", null)
        .setPositiveButton("前往资料页") { dialog, which -> onCertNotMatchConfirm(this, dialog, which) }
        .create().show()
}

/** Handles the confirm action by navigating to the profile detail page. */
private fun onCertNotMatchConfirm(
    context: Context,
    dialog: DialogInterface,
    @Suppress("UNUSED_PARAMETER") which: Int,
) {
    // A second tap within the guard window returns before dismissing, so the dialog stays open and
    // the profile page isn't launched twice.
    if (FastClickGuard.isFastDoubleClick()) return
    ProfileDetailActivity.start(context, true)
    dialog.dismiss()
}

/**
 * Shows a dialog informing the user that real-person certification is required
 * to access the feature identified by [type].
 */
fun Context.showNotPassedDialog(fm: FragmentManager, type: RealLimitType) {
    CustomAlertDialog.Builder(this)
        .setMessage("未通过真人认证，无法${type.desc}")
        .setNegativeButton("取消", null)
        .setPositiveButton("真人认证") { dialog, which -> onNotPassedConfirm(fm, dialog, which) }
        .create().show()
}

/** Handles the confirm action by showing the real-certificate dialog. */
private fun onNotPassedConfirm(
    fm: FragmentManager,
    dialog: DialogInterface,
    @Suppress("UNUSED_PARAMETER") which: Int,
) {
    // Same guard as above, so repeated taps don't stack two certificate dialogs. The dialog is
    // shown with no tag, so it can't be looked up by tag later.
    if (FastClickGuard.isFastDoubleClick()) return
    // RealCertificateDialog (waiting in pending for the WeBank face SDK) is created by name.
    try {
        val certDialog = fm.fragmentFactory.instantiate(RealCertManager::class.java.classLoader!!, REAL_CERTIFICATE_DIALOG)
        (certDialog as DialogFragment).show(fm, null)
    } catch (e: Exception) {
        Logger.e("real-person certificate dialog not available: $e")
    }
    dialog.dismiss()
}


private const val REAL_CERTIFICATE_DIALOG = "com.welvidor.natives.ivp.realperson.RealCertificateDialog"

/*
 * Builds the chat room's two-button alert dialogs: a membership prompt whose positive button opens
 * the member payment dialog fragment through ARouter, and a profile prompt whose positive button
 * opens the profile detail screen. Each button dismisses its dialog after its action, and the
 * optional callback runs only from the negative button.
 */
package app.injection

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.CustomAlertDialog
import android.content.Intent
import com.welvidor.rongim.R
import com.alibaba.android.arouter.launcher.ARouter

internal fun showPayDialog(
    context: Context,
    manager: FragmentManager?,
    message: String,
    function: (() -> Unit)? = null
) {
    CustomAlertDialog.Builder(context)
        .setMessage(message)
        .setNegativeButton("关闭") { dialog, index ->
            if (function != null) {
                function.invoke()
            }
            dialog.dismiss()
        }
        .setPositiveButton("开通会员") { dialog, index ->
            if (manager != null) {
                // Skipped when manager is null, so the positive button then only closes the
                // prompt.
                openMemberPay(manager)
            }
            dialog.dismiss()
        }
        .create()
        .show()
}

internal fun openMemberPay(manager: FragmentManager) {
    // The route must resolve to a DialogFragment, because the result is cast to one and shown with
    // no tag.
    ARouter.getInstance().build("/app/fragment/member_pay")
        .navigation()
        .run {
            (this as DialogFragment).show(manager, null)
        }
}

@Suppress("unused")
internal fun showCompleteProfileDialog(context: Context, function: (() -> Unit)? = null) {
    CustomAlertDialog.Builder(context)
        .setMessage(R.string.chat_room_profile_limited_message)
        .setNegativeButton("返回") { dialog, _ ->
            function?.invoke()
            dialog.dismiss()
        }
        .setPositiveButton("完善资料") { dialog, _ ->
            ProfileDetailActivity.start(context, true)
            dialog.dismiss()
        }
        .create()
        .show()
}


/*
 * Shows a one-button dialog telling that chatting, gifts and calls raise the intimacy level, built
 * from CustomAlertDialog each time the fragment creates its dialog.
 */
package ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.CustomAlertDialog

/** Explains the couple (intimacy) level of a conversation. */
class CoupleGuideDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomAlertDialog.Builder(requireContext())
            .setMessage("聊天、送礼和通话都能提升你们的亲密等级，亲密等级达到1级即可解锁音视频通话")
            .setPositiveButton("知道了", null)
            .create()

    companion object {
        fun newInstance() = CoupleGuideDialogFragment()
    }
}

package ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.CustomAlertDialog
import com.welvidor.rongim.message.event.DialogEvent

/** Tells how to call the peer from the conversation's input bar. */
fun showCallGuideDialog(context: Context) {
    CustomAlertDialog.Builder(context)
        .setMessage("点击输入栏的通话按钮，即可与对方语音或视频通话")
        .setPositiveButton("知道了", null)
        .create()
        .show()
}

/** Shows the title and message a signal message asked for. */
fun showSignalDialog(fm: FragmentManager, event: DialogEvent) {
    SignalDialogFragment.newInstance(event.title, event.message)
        .show(fm, SignalDialogFragment::class.java.canonicalName)
}

/** A dialog with the title and message of a [DialogEvent]. */
class SignalDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomAlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(KEY_TITLE))
            .setMessage(arguments?.getString(KEY_MESSAGE))
            .setPositiveButton("知道了", null)
            .create()

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        fun newInstance(title: String, message: String) = SignalDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}

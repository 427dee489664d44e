package app.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.CustomAlertDialog
import com.welvidor.natives.ivp.R
import com.welvidor.rongim.message.event.DialogEvent

/**
 * Shows the dialog the server asks for through a [DialogEvent]: its title and message with an OK
 * button. A positive [DialogEvent.notificationMode] (the message's "time" field) closes the dialog
 * by itself after that many seconds.
 */
object DialogInfoLauncher {

    private const val KEY_TITLE = "title"
    private const val KEY_MESSAGE = "message"
    private const val KEY_SECONDS = "seconds"

    @JvmStatic
    fun showDialog(fragmentManager: FragmentManager, event: DialogEvent) {
        // A state-saved manager cannot take a new dialog; the request is dropped then.
        if (fragmentManager.isStateSaved) return
        InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, event.title)
                putString(KEY_MESSAGE, event.message)
                putInt(KEY_SECONDS, event.notificationMode)
            }
        }.show(fragmentManager, DialogInfoLauncher::class.java.name)
    }

    /** The dialog itself; kept as a fragment so it survives rotation with its arguments. */
    class InfoDialogFragment : DialogFragment() {

        private val handler = Handler(Looper.getMainLooper())

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            return CustomAlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(R.string.imi_common_button_ok) { dialog, _ -> dialog.dismiss() }
                .create()
        }

        override fun onStart() {
            super.onStart()
            val seconds = requireArguments().getInt(KEY_SECONDS)
            if (seconds > 0) {
                handler.postDelayed({ dismissAllowingStateLoss() }, seconds * 1000L)
            }
        }

        override fun onStop() {
            super.onStop()
            handler.removeCallbacksAndMessages(null)
        }
    }
}

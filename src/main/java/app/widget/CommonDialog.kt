package app.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * The app's plain message dialog: an optional title, a message and up to two buttons. Built
 * through [Builder]; a button tap runs its listener (if any) and closes the dialog.
 */
class CommonDialog(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context?) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        fun setTitle(@StringRes titleResId: Int): Builder {
            title = requireContext().getText(titleResId)
            return this
        }

        fun setTitleText(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setMessage(@StringRes messageResId: Int): Builder {
            message = requireContext().getText(messageResId)
            return this
        }

        fun setMessageText(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(@StringRes textResId: Int, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = requireContext().getText(textResId)
            positiveListener = listener
            return this
        }

        fun setNegativeButton(@StringRes textResId: Int, listener: DialogInterface.OnClickListener?): Builder {
            negativeText = requireContext().getText(textResId)
            negativeListener = listener
            return this
        }

        /** A part that was never set (or set to null) is left out of the dialog. */
        fun create(): CommonDialog {
            val dialog = CommonDialog(requireContext())
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            positiveText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, positiveListener) }
            negativeText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, negativeListener) }
            return dialog
        }

        private fun requireContext(): Context =
            requireNotNull(context) { "CommonDialog needs a context" }
    }
}

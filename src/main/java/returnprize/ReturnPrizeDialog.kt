package returnprize

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.bean.event.ReturnEvent

/**
 * Tells a returning user about the reward waiting for them (the login answer's returnDesc), kept
 * in the arguments so that a rebuilt dialog shows it too.
 */
class ReturnPrizeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(KEY_RETURN_DESC))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val KEY_RETURN_DESC = "return_desc"

        @JvmStatic
        fun newInstance(event: ReturnEvent): ReturnPrizeDialog {
            return ReturnPrizeDialog().apply { arguments = bundleOf(KEY_RETURN_DESC to event.returnDesc) }
        }
    }
}

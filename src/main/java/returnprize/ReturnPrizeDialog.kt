package returnprize

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.bean.event.ReturnEvent

/**
 * Tells a returning user about the reward waiting for them (the login answer's returnDesc).
 */
class ReturnPrizeDialog : DialogFragment() {

    private var event: ReturnEvent? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(event?.returnDesc)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(event: ReturnEvent): ReturnPrizeDialog {
            return ReturnPrizeDialog().apply { this.event = event }
        }
    }
}

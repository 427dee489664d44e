/*
 * Dialog fragment that shows an inflated confirmation layout and reports confirm-button clicks to
 * a listener the caller supplies. A caller builds it with create and registers a callback through
 * setListener. The click handler reads the listener at click time, so a listener set after the
 * view exists is still used. If no listener is set, a click does nothing.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import ui.base.BaseDialogFragment

import app.ui.binding.ConfirmDialogBinding

@StabilityInferred(parameters = 0)
class ConfirmDialog : BaseDialogFragment() {
    interface ConfirmListener {
        fun onConfirm()
    }

    private lateinit var binding: ConfirmDialogBinding

    private var listener: ConfirmListener? = null

    companion object {
        fun create(): ConfirmDialog {
            return ConfirmDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Stops a touch outside the dialog from dismissing it. If dialog is null, this call is
        // skipped.
        dialog?.setCanceledOnTouchOutside(false)
        binding = ConfirmDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already assigned here, because onCreateView runs before onViewCreated.
        binding.confirmButton.setOnClickListener {
            listener?.onConfirm()
        }
    }


    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }
}

/*
 * Shows a permission explanation that neither back nor an outside touch can close; its agree
 * button closes the dialog and then runs the listener set by setOnAgreeListener, if one is set.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogPermissionBinding
import ui.base.BaseDialogFragment

/**
 * Tells why the app asks for its permissions; agreeing goes on with the start.
 */
class PhonePermissionDialog : BaseDialogFragment() {

    /**
     * Held only in memory, so a dialog the system recreates has no listener until it is set again.
     */
    private var onAgree: (() -> Unit)? = null

    fun setOnAgreeListener(listener: () -> Unit) {
        onAgree = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = DialogPermissionBinding.inflate(inflater, container, false)
        binding.btnDialogPermissionAgree.setOnClickListener {
            dismissAllowingStateLoss()
            onAgree?.invoke()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = PhonePermissionDialog()
    }
}

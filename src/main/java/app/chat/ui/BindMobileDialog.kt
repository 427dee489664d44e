/*
 * Shows a dialog that prompts the user to bind a mobile number. The layout is inflated through
 * data binding in onCreateView, and the click listeners are wired in onViewCreated because binding
 * is only assigned once onCreateView has run. Close just dismisses the dialog. Bind routes to the
 * bind-mobile path through ARouter and then dismisses.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.base.BaseDialogFragment
import app.databinding.DialogImBindMobileBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.rongim.R

class BindMobileDialog : BaseDialogFragment() {

    lateinit var binding: DialogImBindMobileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_im_bind_mobile,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { onCloseClick(it) }
        binding.bindButton.setOnClickListener { onBindClick(it) }
    }

    private fun onCloseClick(view: View) {
        // Allowing state loss means dismissing after the host has saved its state does not throw.
        // Both buttons end the dialog this way.
        dismissAllowingStateLoss()
    }

    private fun onBindClick(view: View) {
        ARouter.getInstance()
            .build("/app/activity/bind_mobile")
            .navigation()
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance() = BindMobileDialog()
    }
}

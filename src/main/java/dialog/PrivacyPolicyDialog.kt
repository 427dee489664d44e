/*
 * Shows a message with tappable links and two buttons, and the dialog can't be cancelled. Each
 * button closes the dialog and then calls the matching Listener method. Subclasses change only the
 * text, by overriding message.
 */
package dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.rongim.R
import login.binding.PrivacyDialogBinding
import ui.base.BaseDialogFragment

/**
 * The privacy policy prompt of the start. The user has to answer: agreeing or declining reaches
 * the [Listener] and closes it.
 */
open class PrivacyPolicyDialog : BaseDialogFragment() {

    interface Listener {
        fun onAgree()
        fun onDecline()
    }

    /**
     * Null until setListener is called; the buttons then only close the dialog.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A string resource id read in onCreateView; UserAgreementDialog overrides it.
     */
    protected open val message: Int get() = R.string.privacy_policy_message

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = PrivacyDialogBinding.inflate(inflater, container, false)
        binding.content.setText(message)
        // LinkMovementMethod makes link spans in the message respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.agree.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onAgree()
        }
        binding.disagree.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onDecline()
        }
        return binding.root
    }
}

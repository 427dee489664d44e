package dialog

import com.welvidor.rongim.R

/**
 * Asked when the privacy policy is declined: agree after all, or leave the app.
 */
class UserAgreementDialog : PrivacyPolicyDialog() {
    interface Listener : PrivacyPolicyDialog.Listener

    override val message: Int get() = R.string.user_agreement_exit_message
}

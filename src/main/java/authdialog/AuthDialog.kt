package authdialog

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.realperson.RealCertificateDialog

/**
 * Shows the real-person certification ("auth", the basic info's `auth` status) dialog.
 */
fun showAuthDialog(fm: FragmentManager) {
    RealCertificateDialog.newInstance().show(fm, null)
}

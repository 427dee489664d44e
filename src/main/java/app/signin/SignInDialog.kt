/*
 * Shows SignInDialogFragment in the given FragmentManager, using its canonical class name as the
 * tag.
 */
package app.signin

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.task.signin.SignInDialogFragment

fun showSignInDialog(fm: FragmentManager) {
    SignInDialogFragment.newInstance().show(fm, SignInDialogFragment::class.java.canonicalName)
}

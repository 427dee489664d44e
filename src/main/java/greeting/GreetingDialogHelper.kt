/*
 * Shows a new greeting dialog on the given FragmentManager, tagged with the dialog class's
 * canonical name.
 */
package greeting

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.mainpage.newusergreet.NewUserGreetingDialogFragment

object GreetingDialogHelper {

    fun showNewUserGreeting(fm: FragmentManager) {
        NewUserGreetingDialogFragment.newInstance().show(
            fm,
            NewUserGreetingDialogFragment::class.java.canonicalName
        )
    }
}

/*
 * Creates a new RollerDialogFragment and shows it on the given FragmentManager with no tag.
 */
package app.roller

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.game.roller.RollerDialogFragment

fun showRollerDialog(fm: FragmentManager) {
    val dialog = RollerDialogFragment.newInstance()
    dialog.show(fm, null)
}

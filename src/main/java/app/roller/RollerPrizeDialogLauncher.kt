/*
 * Shows a RollerPrizeDialog for the given prize on the FragmentManager, with no tag.
 */
package app.roller

import androidx.fragment.app.FragmentManager
import com.welvidor.ivp.core.api.model.RollerBean

fun showRollerPrizeDialog(fm: FragmentManager, prize: RollerBean) {
    RollerPrizeDialog.newInstance(prize).show(fm, null)
}

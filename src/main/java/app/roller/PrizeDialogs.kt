/*
 * Opens a simple prize dialog for one roller prize, with no fragment tag.
 */
package app.roller

import androidx.fragment.app.FragmentManager
import com.welvidor.ivp.core.api.model.RollerBean

fun showPrize(fm: FragmentManager, prize: RollerBean) {
    RollerPrizeSimpleDialog.newInstance(prize).show(fm, null)
}

/*
 * Opens the roller draw record dialog fragment, with no fragment tag.
 */
package app.roller

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.game.roller.RollerRecordDialogFragment

fun showRecords(fm: FragmentManager) {
    RollerRecordDialogFragment.newInstance().show(fm, null)
}

/*
 * Shows a newly created activity dialog fragment on the given manager, with no tag.
 */
package zaltatra

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment

internal fun showZaltatraDialog(fm: FragmentManager) = ZaltatraActivityDialogFragment.createInstance().show(fm, null)

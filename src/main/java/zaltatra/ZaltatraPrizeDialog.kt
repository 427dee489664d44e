package zaltatra

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraPrizeDialogFragment

internal fun showPrizeDialog(
    fm: FragmentManager,
    prizeType: Int,
    prizeCount: Int,
) {
    // Passes the prize type and count through to the fragment unchanged; the null tag means
    // repeated calls stack dialogs.
    ZaltatraPrizeDialogFragment.createInstance(prizeType, prizeCount)
        .show(fm, null)
}

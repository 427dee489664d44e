/*
 * Shows a SystemMatchDialogFragment for the given AudioCallInfo unless the FragmentManager already
 * holds a fragment under the same tag, the fragment class's canonical name, which both methods
 * use.
 */
package app.alvoro

import androidx.fragment.app.FragmentManager
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.audio.matching.SystemMatchDialogFragment

object SystemMatchDialogHelper {

    @JvmStatic
    fun showSystemMatchDialog(fm: FragmentManager, info: AudioCallInfo) {
        val tag = SystemMatchDialogFragment::class.java.canonicalName
        // Skipped when a fragment with this tag is found.
        if (!isSystemMatchDialogShowing(fm)) {
            SystemMatchDialogFragment.newInstance(info).show(fm, tag)
        }
    }

    @JvmStatic
    fun isSystemMatchDialogShowing(fm: FragmentManager): Boolean {
        return fm.findFragmentByTag(SystemMatchDialogFragment::class.java.canonicalName) != null
    }

}

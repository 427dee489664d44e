package task

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.task.DailyTaskDialogFragment

/**
 * Opens the daily task dialog from a banner's task entry.
 */
object NavTaskLauncher {

    fun navigate(fm: FragmentManager) {
        // No target user: the dialog reads an empty id.
        DailyTaskDialogFragment.newInstance("").show(fm, DailyTaskDialogFragment::class.java.canonicalName)
    }
}

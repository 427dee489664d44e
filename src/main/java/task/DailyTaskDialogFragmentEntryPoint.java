/*
 * Declares the hook Hilt installs in the fragment component for DailyTaskDialogFragment; the
 * generated base casts its component to this interface and calls it to fill the dialog's fields.
 */
package task;

import com.welvidor.natives.ivp.task.DailyTaskDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DailyTaskDialogFragment.class
)
public interface DailyTaskDialogFragmentEntryPoint {
    /** Injects the task dialog's fields (its TaskPointDatasource); Hilt_DailyTaskDialogFragment calls it once. */
    void injectDailyTaskDialogFragment(DailyTaskDialogFragment dailyTaskDialogFragment);
}

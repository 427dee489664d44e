/*
 * Gives DailyTaskDialogFragment its Hilt fragment component and fills its fields when it attaches.
 * Either onAttach overload first wraps the host context, then calls inject once, which casts the
 * lazily built component to DailyTaskDialogFragmentEntryPoint. getContext and the layout inflater
 * hand out Hilt context wrappers, and view models come from Hilt's default fragment factory.
 */
package task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.task.DailyTaskDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import ui.base.BaseDialogFragment;

/**
 * The Hilt base of the @AndroidEntryPoint DailyTaskDialogFragment, as Hilt's generator writes it
 * (its Gradle plugin puts it between the dialog and BaseDialogFragment): injects on first attach.
 */
public abstract class Hilt_DailyTaskDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or the first getContext that has a host; once set, later
     * getContext calls return this same wrapper.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    private void inject() {
        // The flag is set before the call, so attaching again or hitting both onAttach overloads
        // injects only once.
        if (!injected) {
            injected = true;
            ((DailyTaskDialogFragmentEntryPoint) generatedComponent())
                    .injectDailyTaskDialogFragment(UnsafeCasts.<DailyTaskDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so null is returned rather
        // than wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so the host context exists for initContext to wrap before
        // injection.
        initContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get a context wrapped around the fragment as well, not
        // just the host's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

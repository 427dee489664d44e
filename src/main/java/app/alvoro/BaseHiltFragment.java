/*
 * Gives a fragment Hilt field injection. On attach, it wraps the host context in a Hilt context
 * wrapper and then injects itself as a MatchingFragment through the MatchingFragmentInjector entry
 * point of its generated component. getContext and the layout inflater both hand out wrapped
 * contexts, so lookups made through them see the fragment's component. The component manager is
 * created lazily under a lock. The injected flag makes injection a one-time step, even when both
 * onAttach overloads run.
 */
package app.alvoro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseFragment;

import com.welvidor.natives.ivp.audio.matching.MatchingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext and then reused; it stays null until the fragment first has a host
     * context.
     */
    public ContextWrapper contextWrapper;

    public boolean injected;

    /**
     * Volatile, so double-checked creation publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public BaseHiltFragment() {
        super();
        injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initContext() {
        // Only the first call builds the wrapper and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            MatchingFragmentInjector injector = (MatchingFragmentInjector) generatedComponent();
            MatchingFragment context = UnsafeCasts.unsafeCast(this);
            injector.injectFragment(context);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach; once a wrapper exists, it is returned even if the
        // superclass no longer has a context.
        if (super.getContext() != null || contextWrapper != null) {
            initContext();
            return contextWrapper;
        }
        return null;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads call inject, and the injected flag turns the second call into a
        // no-op.
        inject();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to a different activity, which happens when one
        // fragment instance is attached to a second activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context on each call, so views this fragment inflates resolve
        // against its Hilt component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models, with the original factory
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

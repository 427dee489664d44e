/*
 * Attaches a Hilt fragment component to a plain androidx Fragment: each attach wraps the host
 * context once, then injects once through RalsaNiaFragmentEntryPoint. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one. The component manager
 * is built lazily under componentLock and reused for every generatedComponent call, and the
 * injected flag makes later attaches skip injection.
 */
package ralsania;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * This base class injects RalsaNiaFragment through its Hilt fragment component. injectOnce
 * casts to RalsaNiaFragment, so it is meant only for that subclass.
 */
public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile lets the double-checked lock in componentManager() publish a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Created on first attach and kept afterwards; getContext and the onAttach check both rely on
     * it outliving detach.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, whose default onCreateView inflates it.
        super(contentLayoutId);
    }

    /**
     * Wraps the fragment's context into the component context if that hasn't been done yet.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            // Reads the host context through super so the override below, which returns the
            // wrapper, is not wrapped again.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((RalsaNiaFragmentEntryPoint) generatedComponent()).injectRalsaNiaFragment((RalsaNiaFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach both are null and this returns null; after detach the host
        // context is null but the kept wrapper is still returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Throws if a retained fragment reattaches to another activity, since the kept wrapper
        // still points at the first activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Either overload may run, and both can run for one attach; the injected flag makes the
        // second a no-op.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment component's context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

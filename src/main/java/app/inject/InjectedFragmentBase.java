/*
 * Adds Hilt field injection to a PermissionBase subclass. It follows the same attach sequence as
 * the other fragment bases: wrap the host context once, then inject once through
 * HomeFragmentEntryPoint into SocialTabFragment. getContext returns that wrapper. Inflaters and
 * the default ViewModel factory are routed through Hilt. The component manager is made lazily
 * under lock, while contextWrapper and injected have no locking.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.chat.ui2.PermissionBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedFragmentBase extends PermissionBase
        implements GeneratedComponentManagerHolder {

    /** A context wrapper for the component manager. */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked read in componentManager() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity while the old wrapper remains fails the state check
        // below.
        if (contextWrapper != null) {
            Preconditions.checkState(
                    FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
        }
        injectContextWrapper();
        injectIfNecessary();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // A no-op on the second pass when the super call has already run the Activity overload.
        injectContextWrapper();
        injectIfNecessary();
    }

    // Lazily wraps the fragment's base context for the component.
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids recursing through this class's getContext().
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; afterwards the stored wrapper is returned
        // even when detached.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper per call lets inflated views reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager
                .createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Inject the Hilt component into this Fragment. */
    public void injectIfNecessary() {
        // onAttach calls this on every attach; only the first call gets past this check.
        if (!injected) {
            // Set before the call. The cast below throws ClassCastException unless UnsafeCasts.unsafeCast(this)
            // yields a SocialTabFragment.
            injected = true;
            ((HomeFragmentEntryPoint) generatedComponent())
                    .inject((SocialTabFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Inner check under the lock ensures at most one manager per instance.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

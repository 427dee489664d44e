/*
 * Adds Hilt field injection to a PermissionBase subclass for StateFragment. Each attach wraps the
 * host context once and injects once through StateFragmentEntryPoint. getContext returns the
 * stored wrapper. Inflaters and the default ViewModel factory go through Hilt. The component
 * manager is built lazily under double-checked locking, while contextWrapper and injected use no
 * lock.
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

import com.welvidor.natives.ivp.audio.entry.StateFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.chat.ui2.PermissionBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StateFragmentBase extends PermissionBase
        implements GeneratedComponentManagerHolder {

    /** A context wrapper for the component manager. */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked read in componentManager() sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to another activity while the old wrapper remains fails the state check.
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
        injectContextWrapper();
        // No-ops if the Activity overload already ran inside the super call.
        injectIfNecessary();
    }

    // Lazily wraps the fragment's base context for the component.
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() keeps this from recursing through the overridden getContext().
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; afterwards the wrapper is returned even when
        // detached.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made per call so inflated views see this fragment's context.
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
        if (!injected) {
            // Set before injecting, so a failed inject is not retried.
            injected = true;
            ((StateFragmentEntryPoint) generatedComponent())
                    .inject((StateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Checked again under the lock so only one manager is created.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

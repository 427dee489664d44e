/*
 * Adds Hilt field injection to a BaseFragment subclass. Each onAttach wraps the host context, then
 * injects the concrete SocialContainerFragment by casting the fragment component to
 * SocialContainerFragmentEntryPoint. The injected flag makes injection happen once per instance.
 * The wrapper is built once and reused by getContext. The component manager is created lazily
 * under double-checked locking, while contextWrapper and injected are plain fields with no
 * locking.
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

import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ContainerFragmentBase extends BaseFragment
        implements GeneratedComponentManagerHolder {

    /** A context wrapper for the component manager. */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager after
     * another thread publishes it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ContainerFragmentBase() {
        super();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different one fails the state check.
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
        // If the super call already reached the Activity overload, the null check and the injected
        // flag make these two calls no-ops.
        injectContextWrapper();
        injectIfNecessary();
    }

    // Lazily wraps the fragment's base context for the component.
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() calls back into this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, with no wrapper, this returns null like a plain fragment; once
        // a wrapper exists it is returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on every call, so views inflated here get a context tied to this
        // fragment rather than only to the activity.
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
        // Setting the flag first means a failing inject is not retried on a later attach.
        if (!injected) {
            injected = true;
            ((SocialContainerFragmentEntryPoint) generatedComponent())
                    .inject((SocialContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked inside the lock so a second thread that also saw null does not create
                // another manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

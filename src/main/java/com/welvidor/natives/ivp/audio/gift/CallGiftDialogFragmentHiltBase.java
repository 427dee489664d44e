/*
 * Gives CallGiftDialogFragment a Hilt fragment component and injects it through
 * CallGiftDialogFragmentEntryPoint. The component manager is made lazily and then shared by
 * generatedComponent. On attach, either onAttach overload first wraps the base context and then
 * injects, guarded by the injected flag. getContext, the layout inflater and the default view
 * model factory all pass through Hilt's wrappers, so code in the fragment sees the wrapped
 * context.
 */
package com.welvidor.natives.ivp.audio.gift;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;


import weltarix.BaseGiftDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CallGiftDialogFragment: gives it a fragment component and injects it (giftVMFactory)
 * on first attach. Wrapper and injection are set up in onAttach, when a
 * context first exists.
 */
public abstract class CallGiftDialogFragmentHiltBase extends BaseGiftDialog implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in componentManager() publishes one manager to
     * every thread; lock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again inside the lock so that a thread that waited does not replace a
                // manager another thread has just created.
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

    public final void setupContextWrapper() {
        // Built only once; later attaches keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects dependencies only once.
    public void inject() {
        if (!injected) {
            // Set before injecting, so that if both onAttach overloads run, the injection happens
            // only once.
            injected = true;
            ((CallGiftDialogFragmentEntryPoint) generatedComponent())
                    .injectCallGiftDialogFragment(UnsafeCasts.<CallGiftDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is wrapped again so that the views it inflates see this fragment's Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null until the fragment has a base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        setupContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContextWrapper();
        inject();
    }

    // Rejects re-attachment to a different activity.
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checked before setupContextWrapper. On a first attach the wrapper is still null and the
        // check passes; afterwards the wrapper's activity must be the same one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        setupContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used, with the inherited factory passed to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

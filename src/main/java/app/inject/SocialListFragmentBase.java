/*
 * Gives an androidx Fragment Hilt field injection for SocialListFragment. On attach it wraps the
 * host context once and then injects once through SocialListFragmentEntryPoint. getContext returns
 * that wrapper. Inflaters and the default ViewModel factory go through Hilt. The component manager
 * is created lazily with double-checked locking on lock, while contextWrapper and injected are
 * unlocked plain fields.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.entry.SocialListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SocialListFragmentBase extends Fragment
        implements GeneratedComponentManagerHolder {

    /** A context wrapper for the component manager. */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so other threads see the manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SocialListFragmentBase() {
        super();
    }

    public SocialListFragmentBase(int contentLayoutId) {
        // Fragment inflates this layout id in its default onCreateView.
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must use the same activity as the stored wrapper, or the state check
        // throws.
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
        // AndroidX Fragment's onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the two calls below usually find the work already done.
        super.onAttach(context);
        injectContextWrapper();
        injectIfNecessary();
    }

    // Lazily wraps the fragment's base context for the component.
    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required; this class's getContext() would call back here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; after that the wrapper is returned even if detached.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the super inflater's context anew on each call.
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
            // Set before injecting, so an exception from inject is not retried on the next attach.
            injected = true;
            ((SocialListFragmentEntryPoint) generatedComponent())
                    .inject((SocialListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second null check under the lock stops two racing threads from each making a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

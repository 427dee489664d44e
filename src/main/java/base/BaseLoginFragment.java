/*
 * Connects the phone-login fragment to Hilt. A FragmentComponentManager is built lazily and
 * supplies the component. The host context is wrapped so lookups made through getContext and the
 * layout inflater reach that component. Injection runs once, on the first attach. Both onAttach
 * forms build the wrapper first and then inject, and the view-model factory is Hilt's fragment
 * factory set over the default one.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.phone.PhoneLoginFragment;
import com.welvidor.ivp.login.phone.PhoneLoginFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.base.BaseFragment;

/**
 * Hilt base of {@link com.welvidor.ivp.login.phone.PhoneLoginFragment}; wraps the fragment's
 * context and injects the fragment when it is attached.
 */
public abstract class BaseLoginFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built from the first host context and then kept; onAttach(Activity) compares any later
     * activity against the one it wraps.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call creates a wrapper; later calls keep the existing one even if the
            // host context changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Without a host context and no wrapper yet there is nothing to wrap.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the superclass inflater afresh, so views inflated here see the
        // Hilt-aware context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the fragment is attached to a second, different activity, this check fails, because
        // contextWrapper still points at the first one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so when both onAttach overloads run for one attach
            // the fragment is injected only once.
            injected = true;
            ((PhoneLoginFragment_GeneratedInjector) generatedComponent()).injectPhoneLoginFragment(UnsafeCasts.<PhoneLoginFragment>unsafeCast(
                    this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile, so a manager created on one thread is seen fully built by the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock keeps two threads from both calling
        // createComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

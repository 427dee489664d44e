/*
 * Wires a dialog fragment into Hilt's fragment component. On attach it wraps the host context and
 * then requests member injection once through the sign-in entry point. The component manager
 * behind that request is built lazily on first use. getContext and the layout inflater both hand
 * out Hilt-aware wrappers, so views and callers see the component's context.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseDialogFragment;

import com.welvidor.natives.ivp.task.signin.SignInDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Fragment支持Hilt注入的基类 */
public abstract class InjectableFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    /**
     * volatile together with componentLock gives double-checked locking. Threads racing on first
     * access build exactly one manager, and later reads skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before the injection call so that, when both onAttach overloads fire for one attach,
     * members are injected only once.
     */
    public boolean injected = false;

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

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SignInDialogFragmentEntryPoint) generatedComponent()).injectSignInDialogFragment(UnsafeCasts.<SignInDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached and not yet wrapped. Once a wrapper exists, it keeps being
        // returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context too, so views inflated by this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, because the cached wrapper and injected
        // members belong to the first one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component comes from the manager that componentManager() creates lazily.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

/*
 * Gives a dialog fragment Hilt field injection. On attach it wraps the host context and asks the
 * fragment's generated component to inject this instance as a RealCertificateDialog. The component
 * manager is built lazily, once per instance. getContext() and the layout inflater both hand out
 * wrapped contexts, so inflated views see the fragment's component. The wrapper and the injected
 * flag are shared by both onAttach overloads, so if both run for one attach, the second does
 * nothing.
 */
package app.cert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseDialogFragment;

import com.welvidor.natives.ivp.realperson.RealCertificateDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() never hands another thread a
     * manager that is still being built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, because two threads that both saw null at the
                // outer check would otherwise each build a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Built once from the base context; later calls keep this first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeat attach skips injection; if the injection call
            // throws, it is not retried.
            injected = true;
            ((RealCertificateDialogComponent) generatedComponent()).injectRealCertificateDialog(UnsafeCasts.<RealCertificateDialog>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while no wrapper exists and there is no base context; after detach,
        // the earlier wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is set before initContext() wraps it.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper was already made for a different activity, such as when a retained
        // fragment is reattached to a new host.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        initContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

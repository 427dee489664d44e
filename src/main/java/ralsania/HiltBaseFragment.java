/*
 * Gives a PermissionBase fragment a Hilt fragment component: on attach it wraps the fragment's
 * context, then injects the fragment once through StateContainerFragmentEntryPoint. The wrapped
 * context is what getContext and the layout inflater hand out, so views and lookups see the
 * component. injectOnce casts this to StateContainerFragment, so the base is meant for that
 * subclass. The component manager is created lazily under componentLock.
 */
package ralsania;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ui2.PermissionBase;

import com.welvidor.natives.ivp.ralsania.StateContainerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends PermissionBase implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile makes the manager built under the lock in componentManager() visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean injected = false;

    /**
     * Wraps the fragment's context into the component context if that hasn't been done yet.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext() is used rather than the overridden getContext, which would return
            // this wrapper or call back into this method.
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
            ((StateContainerFragmentEntryPoint) generatedComponent()).injectStateContainerFragment((StateContainerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; once wrapped, the wrapper is returned even after the
        // fragment loses its host context.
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
        // A second attach must reach the same activity as the kept wrapper; a different one fails
        // the check with this message.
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
        // If both onAttach overloads run for one attach, the injected flag keeps injection to one
        // run.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater ties views inflated for this fragment to the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to Hilt's fragment factory helper, which wraps
        // it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}

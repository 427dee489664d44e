/*
 * Base fragment that connects AudioUserCallingFragment to Hilt. On attach, it wraps the host
 * context in a component-aware ContextWrapper. It then injects the fragment once, using a fragment
 * component from a lazily built, lock-guarded component manager. getContext and the layout
 * inflater hand out wrapped contexts, and the default ViewModel factory is routed through Hilt.
 */
package app.call.audio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment;
import com.welvidor.natives.ivp.audio.calling.BaseCallingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AudioUserCallingFragmentHiltBase extends BaseCallingFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null host context and then kept, so getContext keeps returning
     * this same object.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;

    public AudioUserCallingFragmentHiltBase() {
        super();
    }

    @Override
    public Context getContext() {
        // Null only before the first attach. After detach, super.getContext() is null, but the
        // kept wrapper is still non-null and is returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper around the parent inflater's context on every call, so views
        // inflated here get the component-aware context instead of the bare host one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be re-attached to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check above passes on a first attach, because the wrapper is still null. A repeat
        // attach to a different activity makes checkState throw IllegalStateException before this
        // line.
        ensureContextWrapper();
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((AudioUserCallingFragmentEntryPoint) generatedComponent()).inject(((AudioUserCallingFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Rechecked under the lock; the volatile field lets the unlocked fast path see only a
            // fully built manager.
            synchronized (componentManagerLock) {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Lets Hilt inject VideoCallFragment's members and supply its view models on top of
 * BaseCallingFragment. On attach, initContext wraps the host context in a fragment-bound wrapper,
 * which getContext() then returns. injectIfNeeded casts the fragment component to
 * VideoCallFragmentInjector and injects this instance. The component manager is built lazily with
 * double-checked locking, and layout inflaters are wrapped the same way as the context.
 */
package app.videocall.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.calling.BaseCallingFragment;
import com.welvidor.natives.ivp.audio.video.VideoCallFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableVideoCallFragment extends BaseCallingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;

    // Context wrapper returned by getContext(), created when the fragment attaches.
    public ContextWrapper baseContext;

    public boolean injected = false;

    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the field is set, and the recheck under
        // componentLock keeps creation to a single manager.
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
        // Wraps only once; later attaches reuse the first wrapper, and the activity check in
        // onAttach(Activity) relies on that.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VideoCallFragmentInjector) generatedComponent()).inject((VideoCallFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so null is returned; after that the wrapper is
        // returned, even once the superclass context is gone again.
        if (super.getContext() == null && baseContext == null) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Runs after super.onAttach, so the fragment has its host when the component is first
        // requested. If both onAttach overloads run for one attach, the second finds the wrapper
        // already made and injected already true, and does nothing more.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context ties views inflated by this fragment to it.
        LayoutInflater cloneInContext = LayoutInflater.
                from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
        return cloneInContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    /**
     * Creates a new component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

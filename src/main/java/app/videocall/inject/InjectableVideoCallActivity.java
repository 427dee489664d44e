/*
 * Lets Hilt inject VideoCallActivity's members on top of BaseRechargeActivity and supply its view
 * models. A context-available listener added in the constructor triggers injectIfNeeded. That
 * method reads the activity component from generatedComponent(), casts it to
 * VideoCallActivityInjector and injects this instance once. The component manager is created on
 * first request and reused for every later call.
 */
package app.videocall.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.video.VideoCallActivity;
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableVideoCallActivity extends BaseRechargeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Holds the component manager, created on first use.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

    /**
     * Lock object for the one-time creation in componentManager().
     */
    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    public InjectableVideoCallActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Once the volatile field is set, calls take the fast path without locking; the recheck
        // inside the lock keeps two first callers from creating separate managers.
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
     * Casting this to VideoCallActivity means only that subclass can inject; another subclass
     * would throw ClassCastException here.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VideoCallActivityInjector) generatedComponent()).inject((VideoCallActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Creates a new component manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models registered with Hilt are created from this activity's component, and the
        // rest by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

/*
 * Lets Hilt inject RequiredInfoActivity's members and supply its view models. The constructor
 * registers a listener, so the first context-available callback runs injectIfNeeded. That method
 * asks generatedComponent() for the activity component, which componentManager() builds lazily at
 * most once, casts it to RequiredInfoActivityInjector and injects this instance. The same
 * component backs the view model factory.
 */
package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.RequiredInfoActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableRequiredInfoActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Holds the component manager, created on first use.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    public InjectableRequiredInfoActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked volatile read keeps later calls lock-free, and the second check under the
        // lock stops two threads that both saw null from building two managers.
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
     * Only a RequiredInfoActivity instance passes the cast below; any other subclass gets a
     * ClassCastException on its first injection.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a later callback does not retry an inject that failed.
            injected = true;
            ((RequiredInfoActivityInjector) generatedComponent()).inject((RequiredInfoActivity) UnsafeCasts.unsafeCast(this));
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
        // View models registered with Hilt come from this activity's component, and all others
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

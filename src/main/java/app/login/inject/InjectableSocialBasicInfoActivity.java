/*
 * Lets Hilt inject SocialBasicInfoActivity's members and create its view models. The
 * context-available listener added in the constructor drives injection: the callback calls
 * injectIfNeeded. That method takes the component from generatedComponent() through the lazily
 * built ActivityComponentManager and passes this object to SocialBasicInfoActivityInjector.inject.
 * The injected flag limits this to one run per instance.
 */
package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.SocialBasicInfoActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSocialBasicInfoActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Holds the component manager, created on first use.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

    /**
     * Guards only the creation step in componentManager(); reads after creation never take it.
     */
    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    public InjectableSocialBasicInfoActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The second null check under the lock means two threads racing on first use still get one
        // shared manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag flips before injecting, so a repeated callback sees true and skips, and a
            // failure during inject is not retried. The cast requires a SocialBasicInfoActivity
            // instance.
            injected = true;
            ((SocialBasicInfoActivityInjector) generatedComponent()).inject((SocialBasicInfoActivity) UnsafeCasts.unsafeCast(this));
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

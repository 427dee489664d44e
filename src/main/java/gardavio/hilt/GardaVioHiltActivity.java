/*
 * Base activity that injects GardaVioActivity through Hilt. The constructor registers a
 * context-available listener, so inject runs as soon as the activity's context is ready. inject
 * casts the activity component to GardaVioInjector and calls it at most once per instance, guarded
 * by the injected flag. The component manager is created lazily with a double-checked lock on
 * componentLock. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package gardavio.hilt;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Generated class from Hilt.
 */
public abstract class GardaVioHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built component that another thread
     * has published.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

    /**
     * Guards only the creation of component inside componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so a second callback or a direct call to inject does not
     * inject the activity again.
     */
    public boolean injected = false;

    public GardaVioHiltActivity() {
        // Registering in the constructor means the listener is in place before the activity's
        // context becomes available, which is when injection must run.
        registerInjectListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first, unlocked check skips the lock once the component exists. The second check,
        // inside the lock, stops two threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before the call, so if injection throws, it is not retried.
            injected = true;
            ((GardaVioInjector) generatedComponent())
                    .injectActivity((GardaVioActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerInjectListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Creates the component manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, so view models bound in Hilt's map are built with their
        // injected dependencies and other types fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use, so calling this also sets it up.
        return componentManager().generatedComponent();
    }
}

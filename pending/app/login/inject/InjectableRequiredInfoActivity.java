package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.RequiredInfoActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

public abstract class InjectableRequiredInfoActivity extends BaseActivity implements mu.c_2 {
    // Holds the component manager, created on first use.
    public volatile hu.a_2 componentManager = null;

    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    public InjectableRequiredInfoActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final hu.a_2 z() {
        // Double-checked locking. The volatile field lets another thread see a fully built manager
        // without taking the lock.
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
            // Set before inject runs, so a re-entrant call returns at once. If inject throws, the
            // flag stays true and no retry happens.
            injected = true;
            ((RequiredInfoActivityInjector) p()).inject((RequiredInfoActivity) g_2.a(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new d.c_2() {
            @Override
            public void a(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Creates a new component manager.
     */
    public hu.a_2 createComponentManager() {
        return new hu.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Goes through z(), so the first call here creates the component manager.
     */
    @Override
    public final Object p() {
        return z().p();
    }
}

package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.SocialBasicInfoActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

public abstract class InjectableSocialBasicInfoActivity extends BaseActivity implements mu.c_2 {
    // Holds the component manager, created on first use.
    public volatile hu.a_2 componentManager = null;

    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    /**
     * Calls registerContextListener here, so every instance injects without subclass code having
     * to ask for it.
     */
    public InjectableSocialBasicInfoActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final hu.a_2 z() {
        // The volatile field plus the second null check under the lock make createComponentManager
        // run at most once, even with concurrent callers.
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
            // The cast throws ClassCastException if the object returned by p() does not implement
            // SocialBasicInfoActivityInjector.
            injected = true;
            ((SocialBasicInfoActivityInjector) p()).inject((SocialBasicInfoActivity) g_2.a(this));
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

    @Override
    public final Object p() {
        // The first call here creates the component manager through z().
        return z().p();
    }
}

package ralsania;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.ralsania.UserStateListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * This base class injects UserStateListActivity through its Hilt activity component. The cast in
 * injectOnce ties it to that subclass.
 */
public abstract class HiltActivity extends BaseActivity implements mu.c_2 {

    public volatile hu.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltActivity() {
        // Registered in the constructor so that injection runs as soon as a context is available
        // to the activity.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(
                new d.c_2() {
                    @Override
                    public void a(Context context) {
                        injectOnce();
                    }
                });
    }

    @Override
    public final hu.a_2 z() {
        // Double-checked lock on a volatile field, so only one manager is ever created.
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
     * Creates the component manager for this activity.
     */
    public hu.a_2 createComponentManager() {
        return new hu.a_2(this);
    }

    @Override
    public final Object p() {
        return z().p();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set first so injection never runs twice.
            injected = true;
            ((UserStateListActivityEntryPoint) p()).injectUserStateListActivity((UserStateListActivity) mu.g_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, which still handles the remaining view models.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}

/*
 * Hooks a Hilt activity component into the activity so member injection runs once, when the
 * activity's context first becomes available. The component manager is built lazily and shared
 * through generatedComponent, and injectOnce casts the component to
 * UserStateListActivityEntryPoint and this activity to UserStateListActivity, so only that
 * subclass can use this base.
 */
package ralsania;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.ralsania.UserStateListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Null until componentManager() first runs; written once under componentLock and read without
     * the lock afterwards, which volatile makes visible.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltActivity() {
        // Registering in the constructor makes sure the listener exists before the context
        // arrives, so injection is not missed.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a later context callback leaves already
            // injected fields alone.
            injected = true;
            ((UserStateListActivityEntryPoint) generatedComponent()).injectUserStateListActivity((UserStateListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}

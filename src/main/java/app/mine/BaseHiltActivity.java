/*
 * Base activity that wires Hilt injection into BaseActivity. The constructor registers a
 * context-available listener. When the context arrives, the listener injects the activity once
 * through the activity component. That component is created lazily and shared by later
 * generatedComponent calls.
 */
package app.mine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.mainpage.mine.WxGiftActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile together with the lock below gives double-checked creation, so concurrent first
     * calls to componentManager build only one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so that repeated context callbacks do not inject twice.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
        // The flag is set before injecting, so a re-entrant call during injection returns without
        // injecting again.
        if (!injected) {
            injected = true;
            WxGiftActivityEntryPoint entryPoint =
                    (WxGiftActivityEntryPoint) generatedComponent();
            entryPoint.inject(UnsafeCasts.<WxGiftActivity>unsafeCast(BaseHiltActivity.this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this activity can get their
        // dependencies from Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

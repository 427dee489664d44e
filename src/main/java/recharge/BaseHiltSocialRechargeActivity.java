/*
 * Gives the SocialRechargeActivity subclass the same Hilt wiring as the other recharge activity
 * base. It injects once, from a listener added in the constructor that fires when the activity's
 * context is available. The ActivityComponentManager is created on first use under a lock, and
 * generatedComponent() reads the component from it. ViewModels come from Hilt's activity factory
 * layered over the default one.
 */
package recharge;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;
import com.welvidor.natives.ivp.common.pay.SocialRechargeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltSocialRechargeActivity extends BaseRechargeActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the lazily built manager is safely published to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseHiltSocialRechargeActivity() {
        super();
        // Registration must happen here rather than in onCreate, so the listener is in place
        // before the context-available callback runs.
        setupContextAvailableListener();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Only the thread that still sees null inside the lock creates the manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects dependencies only once.
    public void inject() {
        if (!injected) {
            // The flag is set before the cast and injector call, which limits injection to at most
            // one attempt.
            injected = true;
            ((SocialRechargeActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SocialRechargeActivity>unsafeCast(this));
        }
    }

    public final void setupContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the ViewModels it knows about, with the default factory passed in
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

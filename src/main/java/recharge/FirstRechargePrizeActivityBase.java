/*
 * Hooks the first-recharge prize activity into Hilt. Its constructor registers a listener that
 * calls inject when the activity's context becomes available. inject runs once: it takes the
 * component from componentManager, casts it to the activity's injector interface and injects the
 * activity. generatedComponent and the view model factory override read the same lazily built
 * manager.
 */
package recharge;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class FirstRechargePrizeActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager(); volatile for the double-checked locking there.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guard flag: once it is true, inject() does nothing.
     */
    public boolean injected = false;

    public FirstRechargePrizeActivityBase() {
        this.registerInjectionListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Checks once without the lock to skip locking after creation, and again under the lock so
        // only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FirstRechargePrizeActivity_GeneratedInjector)this.generatedComponent()).inject((FirstRechargePrizeActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    // Injects the activity as soon as its context becomes available.
    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FirstRechargePrizeActivityBase.this.inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, building Hilt-registered view models
        // itself and passing all others to the delegate.
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, delegateFactory);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}

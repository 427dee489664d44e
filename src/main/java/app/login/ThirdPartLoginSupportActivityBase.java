/*
 * Connects the third-party login activity to Hilt. The constructor registers a context-available
 * listener whose callback runs inject. inject gets the activity component through
 * componentManager, casts it to the activity's injector interface and fills the activity's fields.
 * componentManager builds its manager lazily and keeps it, so generatedComponent and the view
 * model factory override share that one manager.
 */
package app.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class ThirdPartLoginSupportActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs; volatile so a thread that reads a non-null value
     * also sees the finished manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first inject() so that any later context-available callback skips injection.
     */
    public boolean injected = false;

    public ThirdPartLoginSupportActivityBase() {
        this.registerInjectionListener();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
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
            ((ThirdPartLoginSupportActivity_GeneratedInjector)this.generatedComponent()).inject((ThirdPartLoginSupportActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    // Injects the activity as soon as its context becomes available.
    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ThirdPartLoginSupportActivityBase.this.inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so view models registered with Hilt are
        // built from the component and all others go to the delegate.
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, delegateFactory);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}

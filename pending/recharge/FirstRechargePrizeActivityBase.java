package recharge;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity;

import mu.g_2;

/**
 * Base activity that lazily creates its component manager and injects the activity no more than
 * once.
 */
public abstract class FirstRechargePrizeActivityBase extends BaseActivity implements mu.c_2 {
    public volatile hu.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is added here, so it is registered before any context becomes available.
     */
    public FirstRechargePrizeActivityBase() {
        this.registerInjectionListener();
    }

    /**
     * The volatile field and the lock together make sure concurrent callers still see a single
     * manager.
     */
    @Override
    public final hu.a_2 z() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Once the injected flag is set, later calls do nothing.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FirstRechargePrizeActivity_GeneratedInjector)this.p()).inject((FirstRechargePrizeActivity)g_2.a(this));
        }

    }

    // Injects the activity as soon as its context becomes available.
    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new d.c_2() {
            @Override
            public void a(Context context) {
                FirstRechargePrizeActivityBase.this.inject();
            }
        });
    }

    public hu.a_2 createComponentManager() {
        return new hu.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, delegateFactory);
    }

    @Override
    public final Object p() {
        return this.z().p();
    }
}

package app.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import mu.g_2;

/**
 * Base activity that creates its component manager lazily and injects itself at most once.
 */
public abstract class ThirdPartLoginSupportActivityBase extends BaseActivity implements mu.c_2 {
    public volatile hu.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before any context is attached.
     */
    public ThirdPartLoginSupportActivityBase() {
        this.registerInjectionListener();
    }

    /**
     * Double-checked locking: the volatile field and the lock make sure only one manager is
     * created, even under concurrent calls.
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
     * The injected flag turns repeat calls into no-ops.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ThirdPartLoginSupportActivity_GeneratedInjector)this.p()).inject((ThirdPartLoginSupportActivity)g_2.a(this));
        }

    }

    // Injects the activity as soon as its context becomes available.
    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new d.c_2() {
            @Override
            public void a(Context context) {
                ThirdPartLoginSupportActivityBase.this.inject();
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

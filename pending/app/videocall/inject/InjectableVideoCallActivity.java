package app.videocall.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.video.VideoCallActivity;
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

/**
 * Same injection pattern as the login activities, but built on BaseRechargeActivity.
 */
public abstract class InjectableVideoCallActivity extends BaseRechargeActivity implements mu.c_2 {
    // Holds the component manager, created on first use.
    public volatile hu.a_2 componentManager = null;

    public final Object componentLock = new Object();

    // Ensures injection runs only once.
    public boolean injected = false;

    public InjectableVideoCallActivity() {
        super();

        // Injects as soon as a context becomes available.
        registerContextListener();
    }

    @Override
    public final hu.a_2 z() {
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
        // Only the first call injects. The flag is never reset, so a failed inject is not retried.
        if (!injected) {
            injected = true;
            ((VideoCallActivityInjector) p()).inject((VideoCallActivity) g_2.a(this));
        }
    }

    public final void registerContextListener() {
        // The listener is added in the constructor and fires once a context exists, the first
        // point at which injection can run.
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
        // Hilt's factory handles Hilt view models and passes the rest to the default factory from
        // super.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object p() {
        return z().p();
    }
}

/*
 * Injects InviteCallActivity from Hilt's activity component. The constructor registers a
 * context-available listener. When that listener fires, injectOnce casts the generated component
 * to InviteCallActivityEntryPoint and injects the activity a single time. The component manager is
 * created lazily under a lock, and view models come from Hilt's activity factory.
 */
package app.audiocall;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.invite.InviteCallActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of {@link com.welvidor.natives.ivp.audio.invite.InviteCallActivity}; injects the
 * activity once its context becomes available.
 */
public abstract class BaseInviteCallActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInviteCallActivity() {
        // Registering in the constructor puts the listener in place before the activity receives
        // its context, which is when injection runs.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated context callback, or a failure
            // inside inject, does not cause a second injection.
            injected = true;
            ((InviteCallActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<com.welvidor.natives.ivp.audio.invite.InviteCallActivity>unsafeCast(
                    this));
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile read plus a recheck under componentLock yields a single manager even when
        // first calls happen concurrently.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is handed super's default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

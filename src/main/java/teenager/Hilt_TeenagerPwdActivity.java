/*
 * Gives TeenagerPwdActivity its Hilt activity component and injects its fields as soon as the
 * activity has a context. The constructor registers a context-available listener that calls
 * inject; the component manager is built lazily under a lock, and view models come from Hilt's
 * default activity factory.
 */
package teenager;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the @AndroidEntryPoint TeenagerPwdActivity, as Hilt's generator writes it (its
 * Gradle plugin puts it between the screen and BaseActivity): injects once a context is there.
 */
public abstract class Hilt_TeenagerPwdActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public Hilt_TeenagerPwdActivity() {
        // Registered in the constructor so injection is in place when the context first becomes
        // available during creation.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the volatile read skips the lock once the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void inject() {
        // The flag keeps a second context-available event from injecting again.
        if (!injected) {
            injected = true;
            ((TeenagerPwdActivityEntryPoint) generatedComponent())
                    .injectTeenagerPwdActivity(UnsafeCasts.<TeenagerPwdActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

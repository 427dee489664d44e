/*
 * Gives an activity Hilt field injection. The component manager is created lazily. Once a context
 * is available, the activity's generated component is cast to UserMatchingActivityInjector and
 * used to inject this object as a UserMatchingActivity. The constructor registers the context
 * listener, so injection runs before the activity uses its injected fields, and the injected flag
 * keeps it to a single run. View-model creation is also routed through Hilt's activity factory.
 */
package app.alvoro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to every thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected;

    public BaseHiltActivity() {
        injected = false;
        // Registered in the constructor so the listener is already in place when the framework
        // makes the context available.
        registerContextListener();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeated context callback does not inject a second time.
            injected = true;
            UserMatchingActivityInjector injector = (UserMatchingActivityInjector) generatedComponent();
            // The cast is unchecked and succeeds only for a subclass that really is a
            // UserMatchingActivity.
            UserMatchingActivity context = UnsafeCasts.<UserMatchingActivity>unsafeCast(this);
            injector.injectActivity(context);
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models, with the original factory
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

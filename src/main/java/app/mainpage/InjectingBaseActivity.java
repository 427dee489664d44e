/*
 * Base activity that ties field injection to the activity lifecycle. The constructor registers a
 * listener that calls inject once the context is available. inject gets the activity component,
 * which is created lazily and only once under a lock, and hands this object, cast to MainActivity,
 * to the entry point's injector. The default ViewModel factory is replaced by one that can create
 * injected view models.
 */
package app.mainpage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.mainpage.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Stops a repeated context callback from injecting every field a second time.
     */
    public boolean injected = false;

    public InjectingBaseActivity() {
        setupInjection();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityEntryPoint) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    public final void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's own factory is passed in as the fallback for view models that are not
        // injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}

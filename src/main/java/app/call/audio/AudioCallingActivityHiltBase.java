/*
 * Base activity that connects AudioCallingActivity to Hilt. The constructor registers a context
 * listener. When that listener fires, the activity component is fetched through a lazily built
 * component manager and used to inject the activity once. The default ViewModel factory is also
 * routed through Hilt.
 */
package app.call.audio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AudioCallingActivityHiltBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager() hands a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so any later context callback does not inject a second time.
     */
    public boolean injected = false;

    public AudioCallingActivityHiltBase() {
        super();
        _init();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked again under the lock, so two threads racing here build only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injection runs as soon as the activity has a context.
    public final void _init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AudioCallingActivityEntryPoint) generatedComponent()).inject(((AudioCallingActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first caller of either method also creates the
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the framework's default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

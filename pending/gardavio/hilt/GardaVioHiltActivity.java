package gardavio.hilt;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Generated class from Hilt.
 */
public abstract class GardaVioHiltActivity extends BaseActivity implements mu.c_2 {
    /**
     * Volatile so the unlocked null check in z() sees a fully built component that another thread
     * has published.
     */
    public volatile hu.a_2 component;

    public final Object componentLock = new Object();

    /**
     * Set before the injection call, so a repeated context callback never injects the activity
     * twice.
     */
    public boolean injected = false;

    public GardaVioHiltActivity() {
        // Injection is hooked to context availability, so injected fields are filled as soon as a
        // context exists.
        registerInjectListener();
    }

    @Override
    public final hu.a_2 z() {
        if (component == null) {
            synchronized (componentLock) {
                // The second check stops two threads that both saw null from each creating a
                // component.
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
            ((GardaVioInjector) p())
                    .injectActivity((GardaVioActivity) mu.g_2.a(this));
        }
    }

    public final void registerInjectListener() {
        addOnContextAvailableListener(new d.c_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Creates the component manager.
     */
    public hu.a_2 createComponent() {
        return new hu.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models in the Hilt map are built by Hilt, and others
        // fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object p() {
        return z().p();
    }
}

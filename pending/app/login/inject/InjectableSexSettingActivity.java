package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.SexSettingActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

public abstract class InjectableSexSettingActivity extends BaseActivity implements
		mu.c_2 {
	// Holds the component manager, created on first use.
	public volatile hu.a_2 componentManager = null;

	public final Object componentLock = new Object();

	// Ensures injection runs only once.
	public boolean injected = false;

	public InjectableSexSettingActivity() {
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
		if (!injected) {
			injected = true;
			((SexSettingActivityInjector) p()).inject((SexSettingActivity) g_2.a(this));
		}
	}

	public final void registerContextListener() {
		// Registered from the constructor, when the activity has no usable context yet. The
		// listener injects once a context is available.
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
		// Called at most once per instance, from z() while holding componentLock.
		return new hu.a_2(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory with Hilt's, which falls back to it for view models Hilt does
		// not know.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object p() {
		return z().p();
	}
}

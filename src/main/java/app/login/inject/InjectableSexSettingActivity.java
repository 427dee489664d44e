/*
 * Lets Hilt inject SexSettingActivity's members and provide its view models. The constructor
 * registers a context-available listener, so injection happens once the activity has a context.
 * injectIfNeeded then fetches the activity component through generatedComponent(), casts it to
 * SexSettingActivityInjector and injects this instance. componentManager() creates the manager
 * lazily and reuses it.
 */
package app.login.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.info.SexSettingActivity;
import com.welvidor.natives.ivp.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSexSettingActivity extends BaseActivity implements
		dagger.hilt.internal.GeneratedComponentManagerHolder {
	// Holds the component manager, created on first use.
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

	public final Object componentLock = new Object();

	// Ensures injection runs only once.
	public boolean injected = false;

	public InjectableSexSettingActivity() {
		super();

		// Injects as soon as a context becomes available.
		registerContextListener();
	}

	@Override
	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
		// The volatile field makes a manager published by one thread fully visible to others, and
		// the recheck under componentLock keeps creation to a single manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}

		return componentManager;
	}

	/**
	 * The cast below requires this object to be a SexSettingActivity; otherwise injection throws
	 * ClassCastException.
	 */
	public void injectIfNeeded() {
		if (!injected) {
			injected = true;
			((SexSettingActivityInjector) generatedComponent()).inject((SexSettingActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	public final void registerContextListener() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectIfNeeded();
			}
		});
	}

	/**
	 * Creates a new component manager.
	 */
	public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		// Called at most once per instance, from componentManager() while holding componentLock.
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that view models registered with Hilt use this activity's
		// component.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}

/*
 * Gives RealNameActivity its Hilt activity component, created once on first request. It also
 * injects the activity's members the first time a context becomes available. generatedComponent
 * and inject both go through componentManager, so the component is created lazily by whichever
 * call comes first. View models are resolved through a factory that wraps the default one.
 */
package com.welvidor.natives.ivp.mainpage.realname;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.welvidor.natives.ivp.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of RealNameActivity (@AndroidEntryPoint), as Hilt's generator writes it: the activity is
 * injected through RealNameActivity_GeneratedInjector once a context is available, and its view models come
 * from Hilt's factory.
 */
public abstract class Hilt_RealNameActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body at most once per instance, however often it is called.
   */
  private boolean injected = false;

  Hilt_RealNameActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable hook that builds the manager tied to this activity. It is called once, from
    // componentManager.
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the first check skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does nothing.
      injected = true;
      ((RealNameActivity_GeneratedInjector) this.generatedComponent()).injectRealNameActivity(UnsafeCasts.<RealNameActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-registered view models are created by Hilt and any
    // others by the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

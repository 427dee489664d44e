/*
 * The constructor registers a context listener, so injection runs when a context first exists, and
 * the injected flag keeps later calls from injecting again. The component manager is built lazily,
 * under componentLock, on first use. generatedComponent() and injection both go through that
 * manager. View models come from Hilt's activity factory, wrapped around the superclass's factory.
 */
package com.welvidor.natives.ivp.member.visit;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of VisitorActivity (@AndroidEntryPoint; Hilt's Gradle plugin makes the activity extend
 * it). The subclass is injected once, when a context first becomes available, through
 * VisitorActivity_GeneratedInjector.
 */
public abstract class Hilt_VisitorActivity extends BaseRechargeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Volatile so a thread that passes the unlocked null check sees a fully built manager; it is
   * only written inside the lock.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VisitorActivity() {
    registerContextListener();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, since another thread may have created the manager between
        // the first check and taking the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((VisitorActivity_GeneratedInjector) generatedComponent())
          .injectVisitorActivity((VisitorActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void registerContextListener() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the view models it can inject and hands any other request to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

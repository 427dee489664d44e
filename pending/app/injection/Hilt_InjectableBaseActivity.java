package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.rongim.chatroom.AtMeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

public abstract class Hilt_InjectableBaseActivity extends BaseActivity implements mu.c_2  {
  public volatile hu.a_2 componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_InjectableBaseActivity() {
    // Registered in the constructor, so the listener is in place before any context is available,
    // and injection runs on the first notification.
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Inject as soon as a context becomes available to the activity.
    addOnContextAvailableListener(
      new d.c_2() {
        @Override
        public void a(Context context) {
          injectIfNeeded();
        }
      }
    );
  }

  @Override
  public final hu.a_2 z() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the lock keeps it to one manager per activity.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public hu.a_2 createComponentManager() {
    return new hu.a_2(this);
  }

  @Override
  public final Object p() {
    return z().p();
  }

  public void injectIfNeeded() {
    // The flag makes a repeated context notification a no-op, so fields are injected at most once
    // per instance.
    if (!injected) {
      injected = true;
      ((AtMeActivityGeneratedInjector) p()).injectAtMeActivity(g_2.<AtMeActivity>a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt view models are built with injection and all others
    // still come from the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

package profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.profile.ProfileDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import mu.g_2;

/**
 * The subclass is injected once, when a context first becomes available, through
 * ProfileDetailActivityEntryPoint.
 */
public abstract class ProfileDetailActivityBase extends BaseActivity implements mu.c_2 {

  public volatile hu.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ProfileDetailActivityBase() {
    // This runs in the constructor so the listener exists before any context is attached.
    registerContextListener();
  }

  @Override
  public final hu.a_2 z() {
    // This is double-checked locking. Because the field is volatile, other threads see a fully
    // built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    // The flag is set before inject, so a repeated callback cannot inject twice.
    if (!injected) {
      injected = true;
      ((ProfileDetailActivityEntryPoint) p())
          .inject((ProfileDetailActivity) g_2.a(this));
    }
  }

  public final void registerContextListener() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new d.c_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  public hu.a_2 createComponentManager() {
    return new hu.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object p() {
    return z().p();
  }
}

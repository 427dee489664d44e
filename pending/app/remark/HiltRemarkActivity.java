package app.remark;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.profile.remark.RemarkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRemarkActivity extends BaseActivity implements mu.c_2 {
  public volatile hu.a_2 componentManager;

  public final Object componentLock = new Object();

  public hu.a_2 createComponentManager() {
    return new hu.a_2(this);
  }

  @Override
  public final Object p() {
    return z().p();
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

  public boolean injected = false;

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((RemarkEntryPoint) p()).inject((RemarkActivity) mu.g_2.a(this));
    }
  }

  // Injects the activity once its context becomes available.
  public final void addContextListener() {
    addOnContextAvailableListener(new d.c_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  public HiltRemarkActivity() {
    addContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

package app.chat.message;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.rongim.conversation.ConversationActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import hu.a_2;
import mu.g_2;

public abstract class Hilt_ConversationActivity extends BaseActivity implements mu.c_2 {
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ConversationActivity() {
    // Registered in the constructor so injection runs when the activity's context becomes
    // available, during its onCreate.
    registerContextListener();
  }

  public void injectIfNecessary() {
    // Repeat callbacks do nothing. The flag is set before injecting, so a failed injection is not
    // attempted again.
    if (!injected) {
      injected = true;
      ConversationActivityInjector injector = ((ConversationActivityInjector) p());
      injector.injectActivity((ConversationActivity) g_2.a(this));
    }
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new d.c_2() {
      @Override
      public void a(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object p() {
    return z().p();
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final a_2 z() {
    // Double-checked locking. Because componentManager is volatile, the unlocked read sees a fully
    // built manager, and at most one is created per activity.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

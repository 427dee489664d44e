/*
 * Base for ConversationActivity that injects its fields through the activity component once a
 * Context is available. The constructor registers a listener, the listener calls
 * injectIfNecessary, and that casts the lazily created component to ConversationActivityInjector.
 * The default ViewModel factory is routed through Hilt so ViewModels receive component-provided
 * dependencies.
 */
package app.chat.message;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.rongim.conversation.ConversationActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConversationActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ConversationActivity() {
    registerContextListener();
  }

  /**
   * The flag is set before injecting, so later context callbacks do nothing, even if the first
   * injection threw.
   */
  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ConversationActivityInjector injector = ((ConversationActivityInjector) generatedComponent());
      injector.injectActivity((ConversationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
   * null check under the lock keeps two racing callers from building two managers.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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

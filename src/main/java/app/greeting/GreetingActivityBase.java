/*
 * Gives the greeting activity a lazily built Hilt activity component and injects its fields the
 * first time the activity gets a context. The constructor registers a context listener, and its
 * callback calls injectActivity. That method reaches the component through generatedComponent(),
 * which creates the ActivityComponentManager on first use under componentLock. The volatile
 * manager reference and the injected flag are the state these methods share.
 */
package app.greeting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.natives.ivp.customgreeting.CustomGreetingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GreetingActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager that
   * another thread published inside the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GreetingActivityBase() {
    registerContextListener();
  }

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

  public void injectActivity() {
    // The flag makes later calls no-ops. It is set before injecting, so a call made again during
    // injection also returns early. The cast assumes the concrete subclass is
    // CustomGreetingActivity.
    if (!injected) {
      injected = true;
      ((GreetingActivityEntryPoint) generatedComponent())
          .injectCustomGreetingActivity(UnsafeCasts.<CustomGreetingActivity>unsafeCast(this));
    }
  }

  public final void registerContextListener() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory inherited through BaseActivity with Hilt's activity factory and passes the
    // inherited one in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

/*
 * Hilt base activity over BaseActivity that injects its subclass once a context is available. The
 * constructor registers a listener; when the context arrives, injectIfNeeded gets the activity
 * component from a lazily created ActivityComponentManager and injects this instance as an
 * AtMeActivity. The default view model factory is also routed through Hilt.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.base.BaseActivity;
import com.welvidor.rongim.chatroom.AtMeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InjectableBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder  {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_InjectableBaseActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Inject as soon as a context becomes available to the activity.
    addOnContextAvailableListener(
      new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectIfNeeded();
        }
      }
    );
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The volatile read lets later calls skip the lock; the second null check inside it stops two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so any later context callback skips injection.
      injected = true;
      ((AtMeActivityGeneratedInjector) generatedComponent()).injectAtMeActivity(UnsafeCasts.<AtMeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited factory to Hilt, which uses it as the fallback for view models it does
    // not bind.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

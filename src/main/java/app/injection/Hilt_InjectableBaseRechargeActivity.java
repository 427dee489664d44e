/*
 * Hilt base activity over BaseRechargeActivity that injects its subclass as a ChatRoomActivity
 * through ChatRoomActivityGeneratedInjector. The constructor registers a context-available
 * listener whose callback calls injectIfNeeded; that method gets the activity component from a
 * manager created lazily under componentLock and injects once, guarded by the injected flag.
 * Default view model creation goes through Hilt's activity factory.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;
import com.welvidor.rongim.chatroom.ChatRoomActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InjectableBaseRechargeActivity extends BaseRechargeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder  {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_InjectableBaseRechargeActivity() {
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
    // The first call here also creates the component manager.
    return componentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set first, so repeated context callbacks and any re-entrant call skip injection.
      injected = true;
      ((ChatRoomActivityGeneratedInjector) generatedComponent()).injectChatRoomActivity(UnsafeCasts.<ChatRoomActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Sets up Hilt injection for the member activity. The constructor registers a listener that calls
 * inject() once the activity's context becomes available. inject() then gets the generated
 * component from the lazily created ActivityComponentManager and injects the activity through it.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package membercore;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;
import com.welvidor.natives.ivp.member.MemberActivity;
import com.welvidor.natives.ivp.member.MemberActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link MemberActivity}, in the form Hilt's generator gives it: it injects the
 * activity once its context becomes available.
 */
public abstract class BaseBindingActivity extends BaseRechargeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager() shows a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that the injector runs at most once per instance.
   */
  public boolean injected = false;

  public BaseBindingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists. The second check inside the lock
    // keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MemberActivity_GeneratedInjector) this.generatedComponent()).injectMemberActivity(dagger.hilt.internal.UnsafeCasts.<MemberActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can supply dependencies to the ViewModels it knows,
    // while the superclass factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Base for IvpSettingActivity that creates a Hilt ActivityComponentManager on demand and uses it
 * to inject the activity once its context becomes available. The constructor registers the
 * listener. When the listener fires, injectSettingActivity casts the component to
 * IvpSettingActivityEntryPoint, and the injected flag ensures this happens only once.
 */
package app.im2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.IvpSettingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSettingActivity extends ui.base.BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set to true before the inject call, so any later call of injectSettingActivity on this
    * instance does nothing.
    */
   public boolean injected = false;

   public BaseSettingActivity() {
      this.registerContextListener();
   }

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // manager, and the second null check inside the lock stops two racing threads from each
      // creating one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseSettingActivity.this.injectSettingActivity();
         }
      });
   }

   public void injectSettingActivity() {
      if (!this.injected) {
         this.injected = true;
         ((IvpSettingActivityEntryPoint)this.generatedComponent()).inject((IvpSettingActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass default factory with Hilt's activity factory, so view models known to
      // the activity graph come from Hilt and any others still go through the default.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

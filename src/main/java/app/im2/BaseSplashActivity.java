/*
 * Base for IvpSplashActivity, extending app.splash.BaseSplashActivity, that injects the activity
 * from its Hilt activity component. A context-available listener added in the constructor calls
 * injectSplashActivity. That method casts the component to SplashActivityEntryPoint and runs at
 * most once per instance. The component comes from a manager created lazily under componentLock.
 */
package app.im2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.IvpSplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSplashActivity extends app.splash.BaseSplashActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped before the entry-point call, so a second listener dispatch or a direct call cannot
    * inject twice.
    */
   public boolean injected = false;

   public BaseSplashActivity() {
      this.registerContextListener();
   }

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // The volatile field plus the recheck under componentLock mean only one manager is created,
      // even if two threads call this together. Later calls skip the lock entirely.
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

   public final void registerContextListener() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseSplashActivity.this.injectSplashActivity();
         }
      });
   }

   public void injectSplashActivity() {
      if (!this.injected) {
         this.injected = true;
         ((SplashActivityEntryPoint)this.generatedComponent()).injectSplashActivity((IvpSplashActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is returned with the superclass default as its delegate, so view models
      // Hilt does not handle are still created the usual way.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

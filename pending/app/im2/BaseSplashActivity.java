package app.im2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.IvpSplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSplashActivity extends app.splash.BaseSplashActivity implements mu.c_2 {
   public volatile hu.a_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Registration happens at construction, so injection fires as soon as a context becomes
    * available and no later caller needs to trigger it.
    */
   public BaseSplashActivity() {
      this.registerContextListener();
   }

   /**
    * volatile plus the lock makes this create exactly one manager and publish it safely across
    * threads.
    */
   @Override
   public final hu.a_2 z() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public hu.a_2 createComponentManager() {
      return new hu.a_2(this);
   }

   @Override
   public final Object p() {
      return this.z().p();
   }

   public final void registerContextListener() {
      this.addOnContextAvailableListener(new d.c_2() {
         @Override
         public void a(Context context) {
            BaseSplashActivity.this.injectSplashActivity();
         }
      });
   }

   /**
    * The injected flag is checked first so repeated context callbacks do not inject twice.
    */
   public void injectSplashActivity() {
      if (!this.injected) {
         this.injected = true;
         ((SplashActivityEntryPoint)this.p()).injectSplashActivity((IvpSplashActivity)mu.g_2.a(this));
      }
   }

   /**
    * Lets Hilt view models be created for the splash screen through the activity factory.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}

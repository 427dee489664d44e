/*
 * Base Application that owns the Hilt singleton component through an ApplicationComponentManager.
 * The manager builds the component from a supplier that passes this application into
 * ApplicationContextModule. onCreate then casts that component to ApplicationEntryPoint to inject
 * the IvpApplication fields.
 */
package app.im2;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.welvidor.natives.ivp.IvpApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      (dagger.hilt.android.internal.managers.ComponentSupplier)(() -> {
        return ivp.SingletonCImpl.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
      }));

  /**
   * Injection runs before Application.onCreate. A subclass that calls super.onCreate first, as
   * CallSuper asks, therefore sees its fields set for the rest of its own onCreate. The cast only
   * holds when this object is an IvpApplication.
   */
  @Override
  @CallSuper
  public void onCreate() {
    ((ApplicationEntryPoint)generatedComponent()).injectApplication((IvpApplication)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}

package app.im2;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.welvidor.natives.ivp.IvpApplication;

public abstract class BaseApplication extends Application implements mu.c_2 {
  public final hu.d_2 componentManager = new hu.d_2(
      (hu.f_2)(() -> {
        // The lambda captures this application as the context module's argument.
        return ApplicationComponent.builder().applicationContextModule(new ju.c_2(BaseApplication.this)).build();
      }));

  @Override
  @CallSuper
  public void onCreate() {
    ((ApplicationEntryPoint)p()).injectApplication((IvpApplication)mu.g_2.a(this));
    super.onCreate();
  }

  @Override
  public final hu.d_2 z() {
    return this.componentManager;
  }

  @Override
  public final Object p() {
    return this.z().p();
  }
}

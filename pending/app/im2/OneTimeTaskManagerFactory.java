package app.im2;

import android.content.Context;

import com.welvidor.natives.ivp.OneTimeTaskManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OneTimeTaskManagerFactory implements su.e_2<OneTimeTaskManager> {
  public final tw.a_2<Context> applicationContextProvider;

  public final tw.a_2<my.s0_2> appScopeProvider;

  public OneTimeTaskManagerFactory(tw.a_2<Context> applicationContextProvider,
      tw.a_2<my.s0_2> appScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Every call builds a new manager. Any sharing of one instance comes from whatever scope wraps
   * this factory.
   */
  @Override
  public OneTimeTaskManager get() {
    return newInstance(applicationContextProvider.get(), appScopeProvider.get());
  }

  public static OneTimeTaskManagerFactory create(
      tw.a_2<Context> applicationContextProvider, tw.a_2<my.s0_2> appScopeProvider) {
    return new OneTimeTaskManagerFactory(applicationContextProvider, appScopeProvider);
  }

  /**
   * Static so code without providers can build one directly. Arguments go in constructor order:
   * context first, then scope.
   */
  public static OneTimeTaskManager newInstance(Context applicationContext, my.s0_2 appScope) {
    return new OneTimeTaskManager(applicationContext, appScope);
  }
}

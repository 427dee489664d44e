/*
 * Supplies OneTimeTaskManager instances from two providers, one for the application Context and
 * one for a coroutine scope. create wraps the providers, and get resolves them and passes the
 * values to newInstance, the only place in this class that calls the constructor.
 */
package app.im2;

import android.content.Context;

import com.welvidor.natives.ivp.OneTimeTaskManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OneTimeTaskManagerFactory implements dagger.internal.Factory<OneTimeTaskManager> {
  public final javax.inject.Provider<Context> applicationContextProvider;

  public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider;

  public OneTimeTaskManagerFactory(javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Builds a new manager on every call and caches nothing here, so any reuse of a single instance
   * has to come from whatever holds this factory.
   */
  @Override
  public OneTimeTaskManager get() {
    return newInstance(applicationContextProvider.get(), appScopeProvider.get());
  }

  public static OneTimeTaskManagerFactory create(
      javax.inject.Provider<Context> applicationContextProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider) {
    return new OneTimeTaskManagerFactory(applicationContextProvider, appScopeProvider);
  }

  public static OneTimeTaskManager newInstance(Context applicationContext, kotlinx.coroutines.CoroutineScope appScope) {
    return new OneTimeTaskManager(applicationContext, appScope);
  }
}

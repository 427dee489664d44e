/*
 * Stateless Dagger factory exposing the string RongIMViewModelModule adds to Hilt's ViewModel key
 * set. create() always returns the holder's single instance.
 */
package app.hilt.rongim;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RongIMKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static RongIMKey_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Throws on a null result; provide() returns a constant, so this always passes.
    return Preconditions.checkNotNullFromProvides(RongIMViewModelModule.RongIMKeySetModule.provide());
  }

  public static final class InstanceHolder {
    public static final RongIMKey_Factory INSTANCE = new RongIMKey_Factory();

    public static RongIMKey_Factory getInstance() {
      return INSTANCE;
    }
  }
}

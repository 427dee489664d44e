/*
 * Dagger factory for the view-model key string that
 * RealNameViewModel_HiltModules.KeyModule.provide() returns. Both get() and provide() pass it
 * through checkNotNullFromProvides, which throws on a null result.
 */
package com.welvidor.natives.ivp.mainpage.realname;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RealNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RealNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RealNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when create() first loads this class, with no explicit
   * lock.
   */
  private static final class InstanceHolder {
    private static final RealNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RealNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

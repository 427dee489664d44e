/*
 * Dagger's Factory for the key-set string. get() and the static provide() both return
 * KeyModule.provide()'s class name, and checkNotNullFromProvides rejects a null. create() hands
 * out one shared instance, which the holder class builds on first use.
 */
package com.welvidor.rongim.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GreetingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GreetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GreetingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GreetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreetingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

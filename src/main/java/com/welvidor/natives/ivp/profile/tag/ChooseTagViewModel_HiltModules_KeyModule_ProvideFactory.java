/*
 * Dagger factory returning ChooseTagViewModel's key string from KeyModule.provide(), checked by
 * checkNotNullFromProvides, which throws on null. create() returns the single INSTANCE.
 */
package com.welvidor.natives.ivp.profile.tag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseTagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building INSTANCE until create() first runs, with no explicit lock.
     */
    private static final ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseTagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

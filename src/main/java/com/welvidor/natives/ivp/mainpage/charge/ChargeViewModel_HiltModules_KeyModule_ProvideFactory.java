/*
 * Dagger factory for KeyModule.provide. One shared instance returns ChargeViewModel's class-name
 * key, and checkNotNullFromProvides throws if the provider returns null.
 */
package com.welvidor.natives.ivp.mainpage.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single instance, created when the holder class is first
    // used, is reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChargeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

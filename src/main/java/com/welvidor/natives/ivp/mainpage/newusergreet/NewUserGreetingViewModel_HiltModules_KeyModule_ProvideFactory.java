/*
 * Dagger factory for the KeyModule provider. One shared instance returns
 * NewUserGreetingViewModel's class-name key, and checkNotNullFromProvides throws if the provider
 * returns null.
 */
package com.welvidor.natives.ivp.mainpage.newusergreet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance held in the nested holder is handed out to every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewUserGreetingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewUserGreetingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the MessageWallViewModel key string from KeyModule.provide as a Dagger Factory. provide
 * passes the result through Preconditions.checkNotNull, so a null key throws a
 * NullPointerException instead of entering the key set. The factory keeps no state, so create
 * hands out one shared instance from the nested holder class.
 */
package com.welvidor.rongim.msgwall;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MessageWallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageWallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNull(MessageWallViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MessageWallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageWallViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

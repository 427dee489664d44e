/*
 * Registers MessageWallViewModel with Hilt through two modules that must use the same key string.
 * BindsModule, installed in ViewModelComponent, puts the ViewModel into the Hilt ViewModel map
 * under its fully qualified class name. KeyModule, installed in ActivityRetainedComponent, adds
 * that same name to the key set. If the class is renamed or moved, both strings must change
 * together.
 */
package com.welvidor.rongim.msgwall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = MessageWallViewModel.class
)
public final class MessageWallViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, and its private constructor keeps it from being
   * instantiated.
   */
  private MessageWallViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvidor.rongim.msgwall.MessageWallViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MessageWallViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.rongim.msgwall.MessageWallViewModel";
    }
  }
}

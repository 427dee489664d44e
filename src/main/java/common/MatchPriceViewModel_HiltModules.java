/*
 * MatchPriceViewModel needs both modules to be created through Hilt's view model factory.
 * BindsModule, installed in ViewModelComponent, maps the key to the injected instance. KeyModule,
 * installed in ActivityRetainedComponent, lists the key so the factory knows the class is one Hilt
 * builds.
 */
package common;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.common.MatchPriceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt's view model modules for the @HiltViewModel MatchPriceViewModel: the map binding under its
 * class name and the same name in the key set.
 */
@OriginatingElement(
    topLevelClass = MatchPriceViewModel.class
)
public final class MatchPriceViewModel_HiltModules {
  private MatchPriceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds is abstract and never called; Dagger reads its parameter type as the implementation to
     * bind as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvidor.natives.ivp.common.MatchPriceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MatchPriceViewModel vm);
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
      // This must equal the @StringKey above character for character.
      return "com.welvidor.natives.ivp.common.MatchPriceViewModel";
    }
  }
}

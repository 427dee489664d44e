/*
 * Holds two Hilt modules for GardaVioViewModel: one binds the view model into Hilt's ViewModel
 * map, and the other adds its key to the key set. The two modules use the same fully qualified
 * class name as the key.
 */
package gardavio.hilt;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel;

/**
 * Hilt modules for {@link GardaVioViewModel}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GardaVioViewModel.class
)
public final class GardaVioViewModelModule {
  /**
   * Binds {@link GardaVioViewModel} into the Hilt ViewModel map under its class name.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The string key must match exactly the value returned by provideViewModelKey. If they differ,
     * the view model is in the map but not in the key set.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(GardaVioViewModel viewModel);
  }

  /**
   * Provides the map key of {@link GardaVioViewModel}.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Added to the key set in the activity-retained component, so the same class name also
      // appears among the known Hilt view model keys.
      return "com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel";
    }
  }
}

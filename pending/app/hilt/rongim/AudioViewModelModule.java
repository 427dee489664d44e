package app.hilt.rongim;

import b6.a0_2;

import com.welvidor.rongim.AudioViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import eu.b_2;
import eu.f_2;

/**
 * Registers AudioViewModel with Hilt's view model map and key set.
 */
@OriginatingElement(
    topLevelClass = AudioViewModel.class
)
public final class AudioViewModelModule {

  @dagger.Module
  @InstallIn(f_2.class)
  public abstract static class AudioViewModelBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.AudioViewModel")
    public abstract a0_2 bindViewModel(AudioViewModel vm);
  }

  @dagger.Module
  @InstallIn(b_2.class)
  public static final class AudioViewModelKeySetModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.rongim.AudioViewModel";
    }
  }
}

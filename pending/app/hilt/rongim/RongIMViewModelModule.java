package app.hilt.rongim;

import b6.a0_2;

import com.welvidor.rongim.RongIMViewModel;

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
 * Registers RongIMViewModel with Hilt's view model map and key set.
 */
@OriginatingElement(
    topLevelClass = RongIMViewModel.class
)
public final class RongIMViewModelModule {

  @dagger.Module
  @InstallIn(f_2.class)
  public abstract static class RongIMBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.RongIMViewModel")
    public abstract a0_2 bindViewModel(RongIMViewModel vm);
  }

  @dagger.Module
  @InstallIn(b_2.class)
  public static final class RongIMKeySetModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.rongim.RongIMViewModel";
    }
  }
}

package profile;

import b6.a0_2;

import com.welvidor.natives.ivp.profile.ProfileDetailViewModel;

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

@OriginatingElement(
    topLevelClass = ProfileDetailViewModel.class
)
public final class ProfileDetailViewModelModules {
  @dagger.Module
  @InstallIn(f_2.class)
  public static abstract class ProfileDetailViewModelBindingModule {
    /**
     * Binds the view model into the map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.natives.ivp.profile.ProfileDetailViewModel")
    public abstract a0_2 bindViewModel(ProfileDetailViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(b_2.class)
  public static final class ProfileDetailViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.welvidor.natives.ivp.profile.ProfileDetailViewModel";
    }
  }
}

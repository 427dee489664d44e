/*
 * Registers ProfileDetailViewModel with Hilt in two parts. The binding module puts the view model
 * into the view-model map under its class name, and the key module adds that same name to the key
 * set in the activity-retained component.
 */
package profile;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.profile.ProfileDetailViewModel;

import dagger.Binds;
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
    topLevelClass = ProfileDetailViewModel.class
)
public final class ProfileDetailViewModelModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ProfileDetailViewModelBindingModule {
    /**
     * This map key must stay equal to the string returned by provideViewModelKey, since both
     * modules name the same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.natives.ivp.profile.ProfileDetailViewModel")
    public abstract ViewModel bindViewModel(ProfileDetailViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProfileDetailViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.welvidor.natives.ivp.profile.ProfileDetailViewModel";
    }
  }
}

/*
 * Registers GreetingViewModel with Hilt's view model lookup in two parts:
 * GreetingViewModelBindsModule binds the view model into a string-keyed map inside
 * ViewModelComponent, and GreetingViewModelKeyModule adds the same string to a key set inside
 * ActivityRetainedComponent. Both use the view model's fully qualified class name, and the two
 * strings have to stay identical for the pair to match.
 */
package torlaza;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.audio.greet.GreetingViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = GreetingViewModel.class
)
public final class GreetingViewModelModule {

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GreetingViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.welvidor.natives.ivp.audio.greet.GreetingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GreetingViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GreetingViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideGreetingViewModelKey() {
      return "com.welvidor.natives.ivp.audio.greet.GreetingViewModel";
    }
  }
}

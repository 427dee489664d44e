/*
 * Registers AudioViewModel with Hilt in two parts that must agree. The binding module puts the
 * ViewModel into the ViewModelComponent map under its class-name key. The key-set module adds the
 * same string to the ActivityRetainedComponent set that Hilt's ViewModel factory consults.
 */
package app.hilt.rongim;

import androidx.lifecycle.ViewModel;

import com.welvidor.rongim.AudioViewModel;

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
    topLevelClass = AudioViewModel.class
)
public final class AudioViewModelModule {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AudioViewModelBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.AudioViewModel")
    public abstract ViewModel bindViewModel(AudioViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AudioViewModelKeySetModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.rongim.AudioViewModel";
    }
  }
}

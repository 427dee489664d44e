/*
 * Registers MainDialogViewModel with Hilt's ViewModel support in two parts. The first is a map
 * binding from its class name to the view model in the ViewModel component. The second adds the
 * same name to a key set in the activity-retained component.
 */
package app.mainpage;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.mainpage.MainDialogViewModel;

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

@OriginatingElement(
    topLevelClass = MainDialogViewModel.class
)
public final class MainDialogViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainDialogViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.welvidor.natives.ivp.mainpage.MainDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainDialogViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainDialogViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in the binds module, because the key set decides which names the
      // Hilt ViewModel factory looks up in the map.
      return "com.welvidor.natives.ivp.mainpage.MainDialogViewModel";
    }
  }
}

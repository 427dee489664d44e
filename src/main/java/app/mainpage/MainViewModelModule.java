/*
 * Makes MainViewModel creatable through Hilt. The abstract module maps the view model's class name
 * to it inside the ViewModel component, and the key module adds that name to the key set in the
 * activity-retained component.
 */
package app.mainpage;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.mainpage.MainViewModel;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.welvidor.natives.ivp.mainpage.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep identical to the StringKey above. A name missing from the key set is not routed to
      // the map entry.
      return "com.welvidor.natives.ivp.mainpage.MainViewModel";
    }
  }
}

/*
 * Registers RongIMViewModel with Hilt in two parts that must agree. The binding module maps the
 * ViewModel into ViewModelComponent under its class-name key. The key-set module adds the same
 * string to the ActivityRetainedComponent set that Hilt's ViewModel factory checks.
 */
package app.hilt.rongim;

import androidx.lifecycle.ViewModel;

import com.welvidor.rongim.RongIMViewModel;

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
    topLevelClass = RongIMViewModel.class
)
public final class RongIMViewModelModule {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RongIMBindingModule {

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.rongim.RongIMViewModel")
    public abstract ViewModel bindViewModel(RongIMViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RongIMKeySetModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.rongim.RongIMViewModel";
    }
  }
}

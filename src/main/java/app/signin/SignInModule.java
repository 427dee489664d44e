/*
 * Registers the sign-in view model with Hilt in two halves. The binds module puts the instance
 * into the ViewModelComponent map under its class-name string. The key-set module adds that same
 * string to the retained component's key set, and the two strings are kept identical so both refer
 * to one entry.
 */
package app.signin;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.task.signin.SignInViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = SignInViewModel.class
)
public final class SignInModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SignInViewModelBindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.welvidor.natives.ivp.task.signin.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String SignInViewModel() {
      return "com.welvidor.natives.ivp.task.signin.SignInViewModel";
    }
  }
}

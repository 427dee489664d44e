/*
 * Registers AccountLoginViewModel with Hilt through two nested modules. One binds the view model
 * into the view model map under its class-name key. The other adds the same key to the key set
 * Hilt uses to recognise its view models.
 */
package app.login.injection;

import com.welvidor.ivp.login.account.AccountLoginViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = AccountLoginViewModel.class
)
public final class AccountLoginModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AccountLoginViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.welvidor.ivp.login.account.AccountLoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindAccountLoginViewModel(AccountLoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AccountLoginViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideAccountLoginViewModelKey() {
      return "com.welvidor.ivp.login.account.AccountLoginViewModel";
    }
  }
}

/*
 * Creates a MainDialogViewModel from shared preferences and a LoginStateHolder. get fetches both
 * from their providers at call time and passes them to newInstance, which builds the model
 * directly and can be used without a factory.
 */
package app.mainpage;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.mainpage.MainDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainDialogViewModelFactory implements Factory<MainDialogViewModel> {
  public final Provider<SharedPreferences> spProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public MainDialogViewModelFactory(Provider<SharedPreferences> spProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    this.spProvider = spProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MainDialogViewModel get() {
    // Preferences are read before the holder, matching the constructor's argument order. A new
    // view model is built on every call, and none is cached.
    return newInstance(spProvider.get(), authControllerProvider.get());
  }

  public static MainDialogViewModelFactory create(Provider<SharedPreferences> spProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    return new MainDialogViewModelFactory(spProvider, authControllerProvider);
  }

  public static MainDialogViewModel newInstance(SharedPreferences sp,
      LoginStateHolder authController) {
    return new MainDialogViewModel(sp, authController);
  }
}

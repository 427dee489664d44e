/*
 * Dagger factory that supplies the view model's key string from the module's provider method,
 * wrapped in a not-null check so a null return fails when provided. Like the view-model factory,
 * it hands out one shared instance through a nested holder.
 */
package app.signin;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeyName();
  }

  public static SignInViewModelKeyFactory create() {
    return SingletonHolder.instance();
  }

  public static String provideViewModelKeyName() {
    return Preconditions.checkNotNullFromProvides(SignInModule.ViewModelKeySetModule.SignInViewModel());
  }

  public static final class SingletonHolder {
    public static final SignInViewModelKeyFactory INSTANCE = new SignInViewModelKeyFactory();

    public static SignInViewModelKeyFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory that builds a new sign-in view model with the no-argument constructor on every
 * get call. create returns one shared factory instance, held by a nested holder class that is
 * initialized on first use.
 */
package app.signin;

import com.welvidor.natives.ivp.task.signin.SignInViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModelFactory implements Factory<SignInViewModel> {
  @Override
  public SignInViewModel get() {
    return newViewModel();
  }

  public static SignInViewModelFactory create() {
    return SingletonHolder.instance();
  }

  public static SignInViewModel newViewModel() {
    return new SignInViewModel();
  }

  public static final class SingletonHolder {
    public static final SignInViewModelFactory INSTANCE = new SignInViewModelFactory();

    public static SignInViewModelFactory instance() {
      return INSTANCE;
    }
  }
}

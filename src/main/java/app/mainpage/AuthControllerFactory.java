/*
 * Builds a LoginStateHolder from a NetworkState for the dependency graph. get asks the provider
 * for a NetworkState on every call and passes it to newInstance, which can also be called
 * directly.
 */
package app.mainpage;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthControllerFactory implements Factory<LoginStateHolder> {
  public final Provider<NetworkState> authControllerProvider;

  public AuthControllerFactory(Provider<NetworkState> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public LoginStateHolder get() {
    // Each call builds a new LoginStateHolder. Whether two holders share one NetworkState depends
    // on how the provider is scoped.
    return newInstance(authControllerProvider.get());
  }

  public static AuthControllerFactory create(Provider<NetworkState> authControllerProvider) {
    return new AuthControllerFactory(authControllerProvider);
  }

  public static LoginStateHolder newInstance(NetworkState authController) {
    return new LoginStateHolder(authController);
  }
}

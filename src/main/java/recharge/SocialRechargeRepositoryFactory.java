/*
 * Dagger factory that builds a SocialRechargeRepository from a coroutine scope provider and a
 * NetworkState provider. get() resolves both providers on every call and passes the values to
 * newInstance, so any scoping or sharing of the repository is decided by whatever wraps this
 * factory.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.SocialRechargeRepository;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.CoroutineScope;

import app.auth.NetworkState;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SocialRechargeRepositoryFactory implements Factory<SocialRechargeRepository> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<NetworkState> authControllerProvider;

  public SocialRechargeRepositoryFactory(Provider<CoroutineScope> appScopeProvider,
      Provider<NetworkState> authControllerProvider) {
    this.appScopeProvider = appScopeProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public SocialRechargeRepository get() {
    // Each call asks both providers again and builds a new repository from the values they return.
    return newInstance(appScopeProvider.get(), authControllerProvider.get());
  }

  public static SocialRechargeRepositoryFactory create(Provider<CoroutineScope> appScopeProvider,
      Provider<NetworkState> authControllerProvider) {
    // Static creation entry point that only stores the two providers; nothing is resolved until
    // get().
    return new SocialRechargeRepositoryFactory(appScopeProvider, authControllerProvider);
  }

  public static SocialRechargeRepository newInstance(CoroutineScope appScope,
      NetworkState authController) {
    // Direct constructor call, usable when the caller already holds both dependencies.
    return new SocialRechargeRepository(appScope, authController);
  }
}

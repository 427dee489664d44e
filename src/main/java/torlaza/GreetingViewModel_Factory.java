/*
 * Creates GreetingViewModel from an AliasSendGreetUseCase and an AliasGreetDao. The constructor or
 * create keeps the two providers; each get asks both providers again and passes the results to
 * newInstance, which calls the constructor. newInstance can also be used directly when both
 * dependencies are already at hand.
 */
package torlaza;

import com.welvidor.ivp.core.data.dao.AliasGreetDao;
import com.welvidor.natives.ivp.audio.greet.GreetingViewModel;
import com.welvidor.rongim.greeting.AliasSendGreetUseCase;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class GreetingViewModel_Factory implements Factory<GreetingViewModel> {
  public final javax.inject.Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider;

  public final javax.inject.Provider<AliasGreetDao> aliasGreetDaoProvider;

  public GreetingViewModel_Factory(
      javax.inject.Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      javax.inject.Provider<AliasGreetDao> aliasGreetDaoProvider) {
    this.aliasSendGreetUseCaseProvider = aliasSendGreetUseCaseProvider;
    this.aliasGreetDaoProvider = aliasGreetDaoProvider;
  }

  @Override
  public GreetingViewModel get() {
    // Providers are read in constructor-argument order, use case first, on every call; whether
    // instances are shared depends on each provider's binding.
    return newInstance(aliasSendGreetUseCaseProvider.get(), aliasGreetDaoProvider.get());
  }

  public static GreetingViewModel_Factory create(
      javax.inject.Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      javax.inject.Provider<AliasGreetDao> aliasGreetDaoProvider) {
    return new GreetingViewModel_Factory(aliasSendGreetUseCaseProvider, aliasGreetDaoProvider);
  }

  public static GreetingViewModel newInstance(AliasSendGreetUseCase aliasSendGreetUseCase,
      AliasGreetDao aliasGreetDao) {
    return new GreetingViewModel(aliasSendGreetUseCase, aliasGreetDao);
  }
}

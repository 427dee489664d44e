package torlaza;

import com.welvidor.ivp.core.data.dao.AliasGreetDao;
import com.welvidor.natives.ivp.audio.greet.GreetingViewModel;
import com.welvidor.rongim.greeting.AliasSendGreetUseCase;

import dagger.internal.DaggerGenerated;

import su.e_2;

/**
 * Each get() pulls dependencies from both providers and builds a new GreetingViewModel. No
 * instance is cached here.
 */
@DaggerGenerated
public final class GreetingViewModel_Factory implements e_2<GreetingViewModel> {
  public final tw.a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider;

  public final tw.a_2<AliasGreetDao> aliasGreetDaoProvider;

  public GreetingViewModel_Factory(
      tw.a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      tw.a_2<AliasGreetDao> aliasGreetDaoProvider) {
    this.aliasSendGreetUseCaseProvider = aliasSendGreetUseCaseProvider;
    this.aliasGreetDaoProvider = aliasGreetDaoProvider;
  }

  @Override
  public GreetingViewModel get() {
    return newInstance(aliasSendGreetUseCaseProvider.get(), aliasGreetDaoProvider.get());
  }

  public static GreetingViewModel_Factory create(
      tw.a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      tw.a_2<AliasGreetDao> aliasGreetDaoProvider) {
    return new GreetingViewModel_Factory(aliasSendGreetUseCaseProvider, aliasGreetDaoProvider);
  }

  /**
   * This builds the view model directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static GreetingViewModel newInstance(AliasSendGreetUseCase aliasSendGreetUseCase,
      AliasGreetDao aliasGreetDao) {
    return new GreetingViewModel(aliasSendGreetUseCase, aliasGreetDao);
  }
}

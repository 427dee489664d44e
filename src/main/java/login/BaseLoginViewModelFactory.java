/*
 * Dagger factory that builds BaseLoginViewModel from a user data source and a NetworkState, each
 * taken from its own Provider.
 */
package login;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.BaseLoginViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.auth.NetworkState;

@DaggerGenerated
public final class BaseLoginViewModelFactory implements Factory<BaseLoginViewModel> {
  public final Provider<UserInMemoryDatasource> datasourceProvider;

  public final Provider<NetworkState> repositoryProvider;

  public BaseLoginViewModelFactory(Provider<UserInMemoryDatasource> datasourceProvider,
      Provider<NetworkState> repositoryProvider) {
    this.datasourceProvider = datasourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BaseLoginViewModel get() {
    return newInstance(datasourceProvider.get(), repositoryProvider.get());
  }

  public static BaseLoginViewModelFactory create(
      Provider<UserInMemoryDatasource> datasourceProvider,
      Provider<NetworkState> repositoryProvider) {
    return new BaseLoginViewModelFactory(datasourceProvider, repositoryProvider);
  }

  /**
   * Called by get, and callable directly when both dependencies are already in hand.
   */
  public static BaseLoginViewModel newInstance(UserInMemoryDatasource datasource,
      NetworkState repository) {
    return new BaseLoginViewModel(datasource, repository);
  }
}

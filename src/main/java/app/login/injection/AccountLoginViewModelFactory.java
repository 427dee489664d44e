/*
 * Builds AccountLoginViewModel from a UserInMemoryDatasource and a NetworkState. get draws one
 * value from each stored provider and passes them to newInstance, which calls the constructor, so
 * every get yields a new view model.
 */
package app.login.injection;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.account.AccountLoginViewModel;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.auth.NetworkState;

import dagger.internal.Factory;

@DaggerGenerated
public final class AccountLoginViewModelFactory implements Factory<AccountLoginViewModel> {
  public final Provider<UserInMemoryDatasource> datasourceProvider;

  public final Provider<NetworkState> sessionStoreProvider;

  public AccountLoginViewModelFactory(Provider<UserInMemoryDatasource> datasourceProvider,
      Provider<NetworkState> sessionStoreProvider) {
    this.datasourceProvider = datasourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AccountLoginViewModel get() {
    // Both providers are queried on each call; whether the dependencies themselves are shared
    // depends on how they are bound.
    return newInstance(datasourceProvider.get(), sessionStoreProvider.get());
  }

  public static AccountLoginViewModelFactory create(
      Provider<UserInMemoryDatasource> datasourceProvider,
      Provider<NetworkState> sessionStoreProvider) {
    return new AccountLoginViewModelFactory(datasourceProvider, sessionStoreProvider);
  }

  public static AccountLoginViewModel newInstance(UserInMemoryDatasource datasource,
      NetworkState sessionStore) {
    return new AccountLoginViewModel(datasource, sessionStore);
  }
}

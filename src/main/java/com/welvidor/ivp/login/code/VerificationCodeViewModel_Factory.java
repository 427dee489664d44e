/*
 * Builds VerificationCodeViewModel instances for Dagger. get takes a value from each of the two
 * providers and passes both to newInstance. Whether those values are shared between view models
 * depends on how the providers are scoped. newInstance also lets a caller build the view model
 * straight from ready values.
 */
package com.welvidor.ivp.login.code;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerificationCodeViewModel_Factory implements Factory<VerificationCodeViewModel> {
  private final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  private final Provider<NetworkState> flavorChannelAuthControllerProvider;

  public VerificationCodeViewModel_Factory(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<NetworkState> flavorChannelAuthControllerProvider) {
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
    this.flavorChannelAuthControllerProvider = flavorChannelAuthControllerProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    // Both providers are asked again on every call, in constructor argument order.
    return newInstance(userInMemoryDatasourceProvider.get(), flavorChannelAuthControllerProvider.get());
  }

  public static VerificationCodeViewModel_Factory create(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<NetworkState> flavorChannelAuthControllerProvider) {
    // Each call makes a new factory around the given providers.
    return new VerificationCodeViewModel_Factory(userInMemoryDatasourceProvider, flavorChannelAuthControllerProvider);
  }

  public static VerificationCodeViewModel newInstance(UserInMemoryDatasource userInMemoryDatasource,
      NetworkState flavorChannelAuthController) {
    return new VerificationCodeViewModel(userInMemoryDatasource, flavorChannelAuthController);
  }
}

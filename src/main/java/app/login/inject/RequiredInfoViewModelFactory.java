/*
 * Dagger factory that builds RequiredInfoViewModel from a UserInMemoryDatasource and a
 * NetworkState. get() asks both providers at call time and hands the results to newInstance, which
 * calls the constructor. create() only stores the providers.
 */
package app.login.inject;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.info.RequiredInfoViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import app.auth.NetworkState;

@DaggerGenerated
public final class RequiredInfoViewModelFactory implements Factory<RequiredInfoViewModel> {
	public final javax.inject.Provider<UserInMemoryDatasource> datasourceProvider;

	public final javax.inject.Provider<NetworkState> authControllerProvider;

	public RequiredInfoViewModelFactory(javax.inject.Provider<UserInMemoryDatasource> datasourceProvider,
			javax.inject.Provider<NetworkState> authControllerProvider) {
		this.datasourceProvider = datasourceProvider;
		this.authControllerProvider = authControllerProvider;
	}

	@Override
	public RequiredInfoViewModel get() {
		// Each get() calls newInstance again, so every call constructs a separate view model;
		// whether the two arguments are shared depends on the providers.
		return newInstance(datasourceProvider.get(), authControllerProvider.get());
	}

	public static RequiredInfoViewModelFactory create(
			javax.inject.Provider<UserInMemoryDatasource> datasourceProvider,
			javax.inject.Provider<NetworkState> authControllerProvider) {
		return new RequiredInfoViewModelFactory(datasourceProvider, authControllerProvider);
	}

	public static RequiredInfoViewModel newInstance(UserInMemoryDatasource datasource,
			NetworkState authController) {
		return new RequiredInfoViewModel(datasource, authController);
	}
}

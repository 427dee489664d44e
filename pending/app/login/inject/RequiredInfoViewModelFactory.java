package app.login.inject;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.info.RequiredInfoViewModel;

import dagger.internal.DaggerGenerated;

import su.e_2;

import app.auth.NetworkState;

@DaggerGenerated
public final class RequiredInfoViewModelFactory implements e_2<RequiredInfoViewModel> {
	public final tw.a_2<UserInMemoryDatasource> datasourceProvider;

	public final tw.a_2<NetworkState> authControllerProvider;

	public RequiredInfoViewModelFactory(tw.a_2<UserInMemoryDatasource> datasourceProvider,
			tw.a_2<NetworkState> authControllerProvider) {
		this.datasourceProvider = datasourceProvider;
		this.authControllerProvider = authControllerProvider;
	}

	@Override
	public RequiredInfoViewModel get() {
		// Builds a new view model on every call, reading each provider once per call.
		return newInstance(datasourceProvider.get(), authControllerProvider.get());
	}

	public static RequiredInfoViewModelFactory create(
			tw.a_2<UserInMemoryDatasource> datasourceProvider,
			tw.a_2<NetworkState> authControllerProvider) {
		return new RequiredInfoViewModelFactory(datasourceProvider, authControllerProvider);
	}

	/**
	 * Skips the providers: callers pass both dependencies directly, in the same order as the
	 * constructor.
	 */
	public static RequiredInfoViewModel newInstance(UserInMemoryDatasource datasource,
			NetworkState authController) {
		return new RequiredInfoViewModel(datasource, authController);
	}
}

/*
 * Builds ThirdPartyViewModel instances for Hilt from two providers, one for the in-memory user
 * data source and one for the network state. Each get call asks both providers for a value and
 * passes the two to the constructor in that order. Whether view models share these dependencies
 * therefore depends on the providers' scopes. create and the constructor only store the providers,
 * and newInstance is the plain construction step for callers that already hold both values.
 */
package app.login;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.login.ThirdPartyViewModel;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ThirdPartyViewModel_Factory implements Factory<ThirdPartyViewModel> {
    public final Provider<UserInMemoryDatasource> datasourceProvider;

    public final Provider<NetworkState> authControllerProvider;

    public ThirdPartyViewModel_Factory(Provider<UserInMemoryDatasource> datasourceProvider,
            Provider<NetworkState> authControllerProvider) {
        this.datasourceProvider = datasourceProvider;
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    public ThirdPartyViewModel get() {
        return newInstance(datasourceProvider.get(), authControllerProvider.get());
    }

    public static ThirdPartyViewModel_Factory create(
            Provider<UserInMemoryDatasource> datasourceProvider,
            Provider<NetworkState> authControllerProvider) {
        return new ThirdPartyViewModel_Factory(datasourceProvider, authControllerProvider);
    }

    public static ThirdPartyViewModel newInstance(UserInMemoryDatasource datasource,
            NetworkState authController) {
        return new ThirdPartyViewModel(datasource, authController);
    }
}

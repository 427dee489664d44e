package app.login;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.login.login.ThirdPartyViewModel;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;

import su.e_2;

import tw.a_2;

/**
 * Builds a ThirdPartyViewModel from two providers.
 */
@DaggerGenerated
public final class ThirdPartyViewModel_Factory implements e_2<ThirdPartyViewModel> {
    public final a_2<UserInMemoryDatasource> datasourceProvider;

    public final a_2<NetworkState> authControllerProvider;

    public ThirdPartyViewModel_Factory(a_2<UserInMemoryDatasource> datasourceProvider,
            a_2<NetworkState> authControllerProvider) {
        this.datasourceProvider = datasourceProvider;
        this.authControllerProvider = authControllerProvider;
    }

    /**
     * Each call reads both providers again and returns a new view model; nothing is cached here.
     */
    @Override
    public ThirdPartyViewModel get() {
        return newInstance(datasourceProvider.get(), authControllerProvider.get());
    }

    public static ThirdPartyViewModel_Factory create(
            a_2<UserInMemoryDatasource> datasourceProvider,
            a_2<NetworkState> authControllerProvider) {
        return new ThirdPartyViewModel_Factory(datasourceProvider, authControllerProvider);
    }

    /**
     * Arguments go to the constructor in provider order: the datasource first, then the
     * NetworkState instance.
     */
    public static ThirdPartyViewModel newInstance(UserInMemoryDatasource datasource,
            NetworkState authController) {
        return new ThirdPartyViewModel(datasource, authController);
    }
}

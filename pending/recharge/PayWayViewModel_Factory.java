package recharge;

import com.welvidor.natives.ivp.common.pay.PayWayViewModel;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;

import su.e_2;

import tw.a_2;

/**
 * Creates a PayWayViewModel from one NetworkState provider.
 */
@DaggerGenerated
public final class PayWayViewModel_Factory implements e_2<PayWayViewModel> {
    public final a_2<NetworkState> authControllerProvider;

    public PayWayViewModel_Factory(a_2<NetworkState> authControllerProvider) {
        this.authControllerProvider = authControllerProvider;
    }

    /**
     * Reads the provider on every call and returns a new view model each time.
     */
    @Override
    public PayWayViewModel get() {
        return newInstance(authControllerProvider.get());
    }

    public static PayWayViewModel_Factory create(a_2<NetworkState> authControllerProvider) {
        return new PayWayViewModel_Factory(authControllerProvider);
    }

    public static PayWayViewModel newInstance(NetworkState authController) {
        return new PayWayViewModel(authController);
    }
}

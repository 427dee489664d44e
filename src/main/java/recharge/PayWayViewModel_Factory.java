/*
 * Builds PayWayViewModel from a NetworkState provider. get asks the provider for a value on every
 * call and passes it to the constructor, so whether view models share one NetworkState depends on
 * that provider's scope. newInstance is the construction step alone, for callers that already hold
 * the dependency.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.PayWayViewModel;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayWayViewModel_Factory implements Factory<PayWayViewModel> {
    public final Provider<NetworkState> authControllerProvider;

    public PayWayViewModel_Factory(Provider<NetworkState> authControllerProvider) {
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    public PayWayViewModel get() {
        return newInstance(authControllerProvider.get());
    }

    public static PayWayViewModel_Factory create(Provider<NetworkState> authControllerProvider) {
        return new PayWayViewModel_Factory(authControllerProvider);
    }

    public static PayWayViewModel newInstance(NetworkState authController) {
        return new PayWayViewModel(authController);
    }
}

/*
 * Injects PayWayGroup's authController field from a NetworkState provider. injectMembers asks the
 * provider for a value on each call and assigns it through the static injectAuthController, which
 * writes the field directly. The field must therefore stay accessible from this class and keep the
 * name given in InjectedFieldSignature.
 */
package recharge;

import dagger.MembersInjector;

import com.welvidor.natives.ivp.common.pay.PayWayGroup;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PayWayGroup_MembersInjector implements MembersInjector<PayWayGroup> {
    public final Provider<NetworkState> authControllerProvider;

    public PayWayGroup_MembersInjector(Provider<NetworkState> authControllerProvider) {
        this.authControllerProvider = authControllerProvider;
    }

    public static MembersInjector<PayWayGroup> create(
            Provider<NetworkState> authControllerProvider) {
        return new PayWayGroup_MembersInjector(authControllerProvider);
    }

    @Override
    public void injectMembers(PayWayGroup instance) {
        injectAuthController(instance, authControllerProvider.get());
    }

    @InjectedFieldSignature("com.welvidor.natives.ivp.common.pay.PayWayGroup.authController")
    public static void injectAuthController(PayWayGroup instance, NetworkState authController) {
        instance.authController = authController;
    }
}

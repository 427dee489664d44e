package recharge;

import bu.b_2;

import com.welvidor.natives.ivp.common.pay.PayWayGroup;

import app.auth.NetworkState;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;

/**
 * Sets the authController field on an existing PayWayGroup rather than constructing one.
 */
@DaggerGenerated
public final class PayWayGroup_MembersInjector implements b_2<PayWayGroup> {
    public final a_2<NetworkState> authControllerProvider;

    public PayWayGroup_MembersInjector(a_2<NetworkState> authControllerProvider) {
        this.authControllerProvider = authControllerProvider;
    }

    public static b_2<PayWayGroup> create(
            a_2<NetworkState> authControllerProvider) {
        return new PayWayGroup_MembersInjector(authControllerProvider);
    }

    /**
     * The provider is read on every call, so each injection may receive a different instance.
     */
    @Override
    public void injectMembers(PayWayGroup instance) {
        injectAuthController(instance, authControllerProvider.get());
    }

    /**
     * Writes the field directly, so PayWayGroup.authController must stay non-private and keep this
     * name.
     */
    @InjectedFieldSignature("com.welvidor.natives.ivp.common.pay.PayWayGroup.authController")
    public static void injectAuthController(PayWayGroup instance, NetworkState authController) {
        instance.authController = authController;
    }
}

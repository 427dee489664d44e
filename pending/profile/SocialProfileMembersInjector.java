package profile;

import app.auth.NetworkState;

import bu.b_2;

import com.welvidor.natives.ivp.profile.SocialProfileActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;

@DaggerGenerated
public final class SocialProfileMembersInjector implements b_2<SocialProfileActivity> {
  public final a_2<NetworkState> authControllerProvider;

  public SocialProfileMembersInjector(a_2<NetworkState> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  public static b_2<SocialProfileActivity> create(
      a_2<NetworkState> authControllerProvider) {
    return new SocialProfileMembersInjector(authControllerProvider);
  }

  @Override
  public void injectMembers(SocialProfileActivity instance) {
    injectAuthController(instance, authControllerProvider.get());
  }

  /**
   * Being static, this lets code that already holds a value set the field without a provider. The
   * annotation records which field is written.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.SocialProfileActivity.authController")
  public static void injectAuthController(SocialProfileActivity instance, NetworkState authController) {
    instance.authController = authController;
  }
}

/*
 * Sets the single authController field of SocialProfileActivity. injectMembers takes a
 * NetworkState from the provider given at construction and passes it to the static setter, which
 * assigns the field directly.
 */
package profile;

import app.auth.NetworkState;

import dagger.MembersInjector;

import com.welvidor.natives.ivp.profile.SocialProfileActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SocialProfileMembersInjector implements MembersInjector<SocialProfileActivity> {
  public final Provider<NetworkState> authControllerProvider;

  public SocialProfileMembersInjector(Provider<NetworkState> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<SocialProfileActivity> create(
      Provider<NetworkState> authControllerProvider) {
    return new SocialProfileMembersInjector(authControllerProvider);
  }

  @Override
  public void injectMembers(SocialProfileActivity instance) {
    // The provider is queried again on every call.
    injectAuthController(instance, authControllerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.SocialProfileActivity.authController")
  public static void injectAuthController(SocialProfileActivity instance, NetworkState authController) {
    // Direct assignment, so the field must be non-private and visible from this package.
    instance.authController = authController;
  }
}

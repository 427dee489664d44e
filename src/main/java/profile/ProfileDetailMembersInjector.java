/*
 * Fills two fields of ProfileDetailActivity from providers. injectMembers first asks the
 * certificate-manager provider for a value and then the user datasource provider, and passes each
 * value to a static setter that assigns the field directly. The providers are fixed at
 * construction. The static setters let a caller set one field without building an injector.
 */
package profile;

import dagger.MembersInjector;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.ProfileDetailActivity;

import app.cert.RealCertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileDetailMembersInjector implements MembersInjector<ProfileDetailActivity> {
  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public ProfileDetailMembersInjector(Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  @Override
  public void injectMembers(ProfileDetailActivity instance) {
    // Each provider is queried on every injectMembers call. Whether the same instance comes back
    // depends on that provider's binding.
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  public static MembersInjector<ProfileDetailActivity> create(
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new ProfileDetailMembersInjector(realCertStatusManagerProvider, userInMemoryDatasourceProvider);
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.ProfileDetailActivity.realCertStatusManager")
  public static void injectRealCertStatusManager(ProfileDetailActivity instance,
      RealCertManager realCertStatusManager) {
    // Plain field assignment, so the target field must be non-private and reachable from this
    // package.
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.ProfileDetailActivity.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ProfileDetailActivity instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    // No null check happens here; whatever the provider returned is stored as is.
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

package profile;

import bu.b_2;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.ProfileDetailActivity;

import app.cert.RealCertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;

@DaggerGenerated
public final class ProfileDetailMembersInjector implements b_2<ProfileDetailActivity> {
  public final a_2<RealCertManager> realCertStatusManagerProvider;

  public final a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public ProfileDetailMembersInjector(a_2<RealCertManager> realCertStatusManagerProvider,
      a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  @Override
  public void injectMembers(ProfileDetailActivity instance) {
    // The cert manager is set first, then the user datasource. Each provider's get() runs once per
    // call.
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  public static b_2<ProfileDetailActivity> create(
      a_2<RealCertManager> realCertStatusManagerProvider,
      a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new ProfileDetailMembersInjector(realCertStatusManagerProvider, userInMemoryDatasourceProvider);
  }

  /**
   * These static setters let callers with ready values fill fields directly. Each annotation
   * records the field it writes.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.ProfileDetailActivity.realCertStatusManager")
  public static void injectRealCertStatusManager(ProfileDetailActivity instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.ProfileDetailActivity.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ProfileDetailActivity instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

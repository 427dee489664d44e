/*
 * Injects the single RealCertManager field of UserStateListActivity: each injectMembers call takes
 * one value from the stored provider and assigns it through the static
 * injectRealCertStatusManager, which can also be called alone with an existing value. The field is
 * assigned from another package, so it must remain public.
 */
package ralsania;

import com.welvidor.natives.ivp.ralsania.UserStateListActivity;

import app.cert.RealCertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class UserStateListActivity_MembersInjector implements dagger.MembersInjector<UserStateListActivity> {
  public final javax.inject.Provider<RealCertManager> realCertStatusManagerProvider;

  public UserStateListActivity_MembersInjector(
      javax.inject.Provider<RealCertManager> realCertStatusManagerProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
  }

  public static dagger.MembersInjector<UserStateListActivity> create(
      javax.inject.Provider<RealCertManager> realCertStatusManagerProvider) {
    return new UserStateListActivity_MembersInjector(realCertStatusManagerProvider);
  }

  @Override
  public void injectMembers(UserStateListActivity instance) {
    // A repeated call asks the provider again and overwrites the field.
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.UserStateListActivity.realCertStatusManager")
  public static void injectRealCertStatusManager(UserStateListActivity instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }
}

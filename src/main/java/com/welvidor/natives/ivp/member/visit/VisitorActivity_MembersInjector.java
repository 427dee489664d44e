/*
 * Dagger members injector for VisitorActivity. It holds providers for UserInMemoryDatasource and
 * RemoteUserDatasource, and injectMembers fetches one value from each and stores it in the
 * activity's matching field. The static inject methods let other generated code set one field at a
 * time with a value it already has.
 */
package com.welvidor.natives.ivp.member.visit;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import datasource.RemoteUserDatasource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class VisitorActivity_MembersInjector implements MembersInjector<VisitorActivity> {
  private final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  private final Provider<RemoteUserDatasource> remoteUserDatasourceProvider;

  public VisitorActivity_MembersInjector(Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider, Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
    this.remoteUserDatasourceProvider = remoteUserDatasourceProvider;
  }

  public static MembersInjector<VisitorActivity> create(Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider, Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    return new VisitorActivity_MembersInjector(userInMemoryDatasourceProvider, remoteUserDatasourceProvider);
  }

  @Override
  public void injectMembers(VisitorActivity instance) {
    // The in-memory field is set first, then the remote one. Each provider is asked once per call,
    // so an unscoped binding yields new objects on every injection.
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
    injectRemoteUserDatasource(instance, remoteUserDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.member.visit.VisitorActivity.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(VisitorActivity instance, UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.member.visit.VisitorActivity.remoteUserDatasource")
  public static void injectRemoteUserDatasource(VisitorActivity instance, RemoteUserDatasource remoteUserDatasource) {
    instance.remoteUserDatasource = remoteUserDatasource;
  }
}

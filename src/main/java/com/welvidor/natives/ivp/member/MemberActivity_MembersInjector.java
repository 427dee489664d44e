/*
 * Dagger members injector for MemberActivity: it keeps a Provider of UserInMemoryDatasource, and
 * injectMembers asks it for a value and writes that value into the activity's field.
 */
package com.welvidor.natives.ivp.member;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class MemberActivity_MembersInjector implements MembersInjector<MemberActivity> {
  private final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public MemberActivity_MembersInjector(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  public static MembersInjector<MemberActivity> create(
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new MemberActivity_MembersInjector(userInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(MemberActivity instance) {
    // The provider is asked on each injectMembers call, and it returns the same object each time
    // only if the binding is scoped.
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.member.MemberActivity.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(MemberActivity instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    // This is a direct field write from another class, so that field cannot be private.
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

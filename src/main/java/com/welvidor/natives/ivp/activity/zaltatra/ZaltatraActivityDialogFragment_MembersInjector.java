package com.welvidor.natives.ivp.activity.zaltatra;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class ZaltatraActivityDialogFragment_MembersInjector implements MembersInjector<ZaltatraActivityDialogFragment> {
  private final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public ZaltatraActivityDialogFragment_MembersInjector(Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  public static MembersInjector<ZaltatraActivityDialogFragment> create(Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new ZaltatraActivityDialogFragment_MembersInjector(userInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(ZaltatraActivityDialogFragment instance) {
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ZaltatraActivityDialogFragment instance, UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

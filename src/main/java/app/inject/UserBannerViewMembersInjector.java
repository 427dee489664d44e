/*
 * Supplies the single user datasource field of a UserBannerView. The injector keeps one Dagger
 * provider, and each injectMembers call gets a value from it and assigns the field through the
 * static setter. That setter can also be used alone.
 */
package app.inject;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.audio.entry.UserBannerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class UserBannerViewMembersInjector implements MembersInjector<UserBannerView> {
  public final Provider<UserInMemoryDatasource> userDatasourceProvider;

  public UserBannerViewMembersInjector(Provider<UserInMemoryDatasource> userDatasourceProvider) {
    this.userDatasourceProvider = userDatasourceProvider;
  }

  public static MembersInjector<UserBannerView> create(
      Provider<UserInMemoryDatasource> userDatasourceProvider) {
    return new UserBannerViewMembersInjector(userDatasourceProvider);
  }

  /**
   * With only one dependency there is no ordering concern; calling this again replaces the field
   * with a fresh get result.
   */
  @Override
  public void injectMembers(UserBannerView instance) {
    injectUserDatasource(instance, userDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.UserBannerView.userInMemoryDatasource")
  public static void injectUserDatasource(UserBannerView instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

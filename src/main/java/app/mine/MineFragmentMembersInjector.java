/*
 * Fills the cert manager, user datasource and login state fields of a MineFragment. Three Dagger
 * providers are stored at construction. injectMembers gets one value from each and assigns it
 * through a static setter named for the field. Those setters can also be called directly to set
 * one field alone.
 */
package app.mine;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;

import dagger.MembersInjector;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.mainpage.mine.MineFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  /**
   * Provider fields are final and fixed at construction, so every fragment this injector fills
   * draws from the same three providers.
   */
  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<UserInMemoryDatasource> userDatasourceProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public MineFragmentMembersInjector(
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<UserInMemoryDatasource> userDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.userDatasourceProvider = userDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<UserInMemoryDatasource> userDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    return new MineFragmentMembersInjector(realCertStatusManagerProvider, userDatasourceProvider, authControllerProvider);
  }

  /**
   * Assigns in order cert manager, user datasource, login state. A provider that throws leaves the
   * later fields unset, while the earlier ones are already written.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    injectCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectUserDatasource(instance, userDatasourceProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  /**
   * The annotated string gives the exact field name the setter writes; that field has to stay
   * reachable from this package under that name.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.mine.MineFragment.realCertStatusManager")
  public static void injectCertStatusManager(MineFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.mine.MineFragment.userInMemoryDatasource")
  public static void injectUserDatasource(MineFragment instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.mine.MineFragment.authController")
  public static void injectAuthController(MineFragment instance, LoginStateHolder authController) {
    instance.authController = authController;
  }
}

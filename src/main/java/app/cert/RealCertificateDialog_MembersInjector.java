/*
 * Dagger members injector that puts a RealCertManager into the dialog's realCertStatusManager
 * field. injectMembers asks the provider once per call and hands the result to the static setter.
 * Component code can also call that setter directly with an instance it already holds.
 */
package app.cert;

import dagger.MembersInjector;

import com.welvidor.natives.ivp.realperson.RealCertificateDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RealCertificateDialog_MembersInjector implements MembersInjector<RealCertificateDialog> {
  /**
   * Asked once per injectMembers call.
   */
  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public RealCertificateDialog_MembersInjector(
      Provider<RealCertManager> realCertStatusManagerProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
  }

  public static MembersInjector<RealCertificateDialog> create(
      Provider<RealCertManager> realCertStatusManagerProvider) {
    return new RealCertificateDialog_MembersInjector(realCertStatusManagerProvider);
  }

  @Override
  public void injectMembers(RealCertificateDialog instance) {
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.realperson.RealCertificateDialog.realCertStatusManager")
  public static void injectRealCertStatusManager(RealCertificateDialog instance,
      RealCertManager realCertStatusManager) {
    // Writes whatever it is given, null included, over any earlier value.
    instance.realCertStatusManager = realCertStatusManager;
  }
}

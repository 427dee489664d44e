/*
 * Fills HostReceiveMatchFragment's realCertStatusManager field. injectMembers takes a value from
 * the stored provider and passes it to the static setter, which assigns the field directly.
 */
package app.audiocall;

import com.welvidor.natives.ivp.audio.invite.HostReceiveMatchFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.cert.RealCertManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class HostReceiveMatchFragmentMembersInjector implements MembersInjector<HostReceiveMatchFragment> {
  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public HostReceiveMatchFragmentMembersInjector(
      Provider<RealCertManager> realCertStatusManagerProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
  }

  public static MembersInjector<HostReceiveMatchFragment> create(
      Provider<RealCertManager> realCertStatusManagerProvider) {
    return new HostReceiveMatchFragmentMembersInjector(realCertStatusManagerProvider);
  }

  @Override
  public void injectMembers(HostReceiveMatchFragment instance) {
    // The provider is queried on every call, so whether repeated injections share one instance
    // depends on how RealCertManager is bound.
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.invite.HostReceiveMatchFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(HostReceiveMatchFragment instance,
      RealCertManager realCertStatusManager) {
    // Because the field is written directly from another package, it must stay accessible here;
    // making it private would break this assignment.
    instance.realCertStatusManager = realCertStatusManager;
  }
}

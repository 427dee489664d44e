/*
 * Fills the remoteUserDatasource field of a SocialListFragment. injectMembers asks the provider
 * for one value per call and passes it to the static setter. Other code can also call that setter
 * directly with a value it already holds.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import datasource.RemoteUserDatasource;
import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
public final class SocialListFragment_MembersInjector implements MembersInjector<SocialListFragment> {
  /**
   * get() runs on each injectMembers call; whether it returns a shared instance depends on the
   * binding, not on this class.
   */
  public final Provider<RemoteUserDatasource> remoteUserDatasourceProvider;

  public SocialListFragment_MembersInjector(
      Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    this.remoteUserDatasourceProvider = remoteUserDatasourceProvider;
  }

  public static MembersInjector<SocialListFragment> create(
      Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    return new SocialListFragment_MembersInjector(remoteUserDatasourceProvider);
  }

  @Override
  public void injectMembers(SocialListFragment instance) {
    injectRemoteUserDatasource(instance, remoteUserDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialListFragment.remoteUserDatasource")
  public static void injectRemoteUserDatasource(SocialListFragment instance,
      RemoteUserDatasource remoteUserDatasource) {
    // Direct field write with no null check, so the field must be accessible from app.inject.
    instance.remoteUserDatasource = remoteUserDatasource;
  }
}

/*
 * Sets the two injected fields of a RalsaNiaFragment: the view-model factory and the remote user
 * datasource. The providers are given once to the constructor or to create. injectMembers then
 * takes one value from each provider and writes it through the static inject methods, which can
 * also be called on their own to set a single field.
 */
package com.welvidor.natives.ivp.ralsania;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import datasource.RemoteUserDatasource;

import javax.inject.Provider;

@DaggerGenerated
public final class RalsaNiaFragment_MembersInjector implements MembersInjector<RalsaNiaFragment> {
  /**
   * A value is requested on every injectMembers call, so the provider's own scoping decides
   * whether fragments share one factory.
   */
  public final Provider<RalsaNiaViewModel.Factory> vmFactoryProvider;

  public final Provider<RemoteUserDatasource> remoteUserDatasourceProvider;

  public RalsaNiaFragment_MembersInjector(
      Provider<RalsaNiaViewModel.Factory> vmFactoryProvider,
      Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.remoteUserDatasourceProvider = remoteUserDatasourceProvider;
  }

  public static MembersInjector<RalsaNiaFragment> create(
      Provider<RalsaNiaViewModel.Factory> vmFactoryProvider,
      Provider<RemoteUserDatasource> remoteUserDatasourceProvider) {
    return new RalsaNiaFragment_MembersInjector(vmFactoryProvider, remoteUserDatasourceProvider);
  }

  @Override
  public void injectMembers(RalsaNiaFragment instance) {
    // The factory is set before the datasource, and each get() runs at injection time, not when
    // this injector is built.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectRemoteUserDatasource(instance, remoteUserDatasourceProvider.get());
  }

  /**
   * The annotation names the field by its full path. Renaming the field in RalsaNiaFragment
   * means this string has to change with it.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.RalsaNiaFragment.vmFactory")
  public static void injectVmFactory(RalsaNiaFragment instance,
      RalsaNiaViewModel.Factory vmFactory) {
    // This is a direct assignment, so the fragment's field must be visible from this package and
    // not private.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.RalsaNiaFragment.remoteUserDatasource")
  public static void injectRemoteUserDatasource(RalsaNiaFragment instance,
      RemoteUserDatasource remoteUserDatasource) {
    instance.remoteUserDatasource = remoteUserDatasource;
  }
}

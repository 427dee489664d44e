/*
 * Sets the view-model factory field of a StateDetailActivity. injectMembers takes one value from
 * the provider on each call and writes it through the static injectVmFactory, which can also be
 * called directly.
 */
package com.welvidor.natives.ivp.statedetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class StateDetailActivity_MembersInjector implements MembersInjector<StateDetailActivity> {
  public final Provider<StateDetailViewModel.Factory> vmFactoryProvider;

  public StateDetailActivity_MembersInjector(
      Provider<StateDetailViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<StateDetailActivity> create(
      Provider<StateDetailViewModel.Factory> vmFactoryProvider) {
    return new StateDetailActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(StateDetailActivity instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The full field path in this annotation must follow any rename of vmFactory, and the direct
   * assignment below needs that field to be non-private.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.statedetail.StateDetailActivity.vmFactory")
  public static void injectVmFactory(StateDetailActivity instance,
      StateDetailViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}

/*
 * Adapts a StateDetailViewModel_Factory to StateDetailViewModel.Factory, so create passes the
 * SavedStateHandle straight to the delegate's get. The static create wraps a single adapter in a
 * provider that returns that same object on each get.
 */
package com.welvidor.natives.ivp.statedetail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import statedetail.StateDetailViewModel_Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StateDetailVmFactoryImpl implements StateDetailViewModel.Factory {
  public final StateDetailViewModel_Factory delegateFactory;

  public StateDetailVmFactoryImpl(StateDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StateDetailViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<StateDetailViewModel.Factory> create(
      StateDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StateDetailVmFactoryImpl(delegateFactory));
  }
}

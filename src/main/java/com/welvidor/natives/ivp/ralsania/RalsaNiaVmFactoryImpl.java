/*
 * Adapts a RalsaNiaViewModel_Factory to the RalsaNiaViewModel.Factory interface, so a caller
 * holding a SavedStateHandle gets its view model from the delegate's get. The static create wraps
 * one such adapter in a provider.
 */
package com.welvidor.natives.ivp.ralsania;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import ralsania.RalsaNiaViewModel_Factory;

import javax.inject.Provider;

/**
 * Implements RalsaNiaViewModel.Factory by passing the SavedStateHandle unchanged to the
 * delegate factory.
 */
@DaggerGenerated
public final class RalsaNiaVmFactoryImpl implements RalsaNiaViewModel.Factory {
  public final RalsaNiaViewModel_Factory delegateFactory;

  public RalsaNiaVmFactoryImpl(RalsaNiaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RalsaNiaViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<RalsaNiaViewModel.Factory> create(
      RalsaNiaViewModel_Factory delegateFactory) {
    // The returned provider hands back this same adapter on every get, so all users share one
    // instance.
    return InstanceFactory.create(new RalsaNiaVmFactoryImpl(delegateFactory));
  }
}

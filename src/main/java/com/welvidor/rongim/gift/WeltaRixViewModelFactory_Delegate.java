/*
 * Lets code that depends on WeltaRixViewModel.WeltaRixViewModelFactory obtain ViewModels from
 * WeltaRixViewModel_Factory. Its get takes the same handle that the interface's create receives.
 * createFactoryProvider exposes one adapter as a Provider that returns that same object on every
 * get.
 */
package com.welvidor.rongim.gift;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import weltarix.WeltaRixViewModel_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts WeltaRixViewModel_Factory to the WeltaRixViewModelFactory interface. The
 * SavedStateHandle comes from the caller for each ViewModel.
 */
@DaggerGenerated
public final class WeltaRixViewModelFactory_Delegate implements WeltaRixViewModel.WeltaRixViewModelFactory {
  public final WeltaRixViewModel_Factory delegateFactory;

  public WeltaRixViewModelFactory_Delegate(WeltaRixViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call goes to get on the wrapped factory, and its result is returned unchanged.
   */
  @Override
  public WeltaRixViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<WeltaRixViewModel.WeltaRixViewModelFactory> createFactoryProvider(
      WeltaRixViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WeltaRixViewModelFactory_Delegate(delegateFactory));
  }
}

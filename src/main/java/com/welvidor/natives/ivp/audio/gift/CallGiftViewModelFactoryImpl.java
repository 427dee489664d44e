/*
 * Adapts CallGiftViewModelFactory to the CallGiftViewModel.Factory interface: create forwards the
 * SavedStateHandle to the delegate's get and returns the resulting view model.
 * createFactoryProvider wraps one adapter in an InstanceFactory, so every lookup through that
 * provider returns the same adapter instance.
 */
package com.welvidor.natives.ivp.audio.gift;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import di.CallGiftViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallGiftViewModelFactoryImpl implements CallGiftViewModel.Factory {
    public final CallGiftViewModelFactory delegateFactory;

    public CallGiftViewModelFactoryImpl(CallGiftViewModelFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public static Provider<CallGiftViewModel.Factory> createFactoryProvider(CallGiftViewModelFactory delegateFactory) {
        return InstanceFactory.create(new CallGiftViewModelFactoryImpl(delegateFactory));
    }

    @Override
    public CallGiftViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}

/*
 * Sets the giftVMFactory field of a CallGiftDialogFragment from a provider, so the fragment
 * receives its view-model factory after construction. create wraps the provider in an injector.
 * injectMembers pulls one factory from the provider on each call and hands it to
 * injectGiftVMFactory, which assigns the field directly. The static setter can also be called on
 * its own with a factory that has already been obtained.
 */
package com.welvidor.natives.ivp.audio.gift;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CallGiftDialogFragmentMembersInjector
        implements MembersInjector<CallGiftDialogFragment> {
    public final Provider<CallGiftViewModel.Factory> giftVMFactoryProvider;

    public CallGiftDialogFragmentMembersInjector(
            Provider<CallGiftViewModel.Factory> giftVMFactoryProvider) {
        this.giftVMFactoryProvider = giftVMFactoryProvider;
    }

    public static MembersInjector<CallGiftDialogFragment> create(
            Provider<CallGiftViewModel.Factory> giftVMFactoryProvider) {
        return new CallGiftDialogFragmentMembersInjector(giftVMFactoryProvider);
    }

    @Override
    public void injectMembers(CallGiftDialogFragment instance) {
        injectGiftVMFactory(instance, giftVMFactoryProvider.get());
    }

    @InjectedFieldSignature("com.welvidor.natives.ivp.audio.gift.CallGiftDialogFragment.giftVMFactory")
    public static void injectGiftVMFactory(CallGiftDialogFragment instance,
            CallGiftViewModel.Factory giftVMFactory) {
        instance.giftVMFactory = giftVMFactory;
    }
}

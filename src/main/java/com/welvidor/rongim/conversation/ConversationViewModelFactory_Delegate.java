/*
 * Implements ConversationViewModel.ConversationViewModelFactory by passing each create call's
 * SavedStateHandle and Resources straight to get on ConversationViewModel_Factory.
 * createFactoryProvider wraps one such adapter in an InstanceFactory, so every get on the returned
 * Provider hands back that same adapter object.
 */
package com.welvidor.rongim.conversation;

import android.content.res.Resources;

import app.chat.message.ConversationViewModel_Factory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationViewModelFactory_Delegate implements ConversationViewModel.ConversationViewModelFactory {
  public final ConversationViewModel_Factory delegateFactory;

  public ConversationViewModelFactory_Delegate(ConversationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Arguments go through unchanged and in the same order, and the wrapped factory's result is
   * returned as is.
   */
  @Override
  public ConversationViewModel create(SavedStateHandle savedStateHandle, Resources resources) {
    return delegateFactory.get(savedStateHandle, resources);
  }

  public static Provider<ConversationViewModel.ConversationViewModelFactory> createFactoryProvider(
      ConversationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationViewModelFactory_Delegate(delegateFactory));
  }
}

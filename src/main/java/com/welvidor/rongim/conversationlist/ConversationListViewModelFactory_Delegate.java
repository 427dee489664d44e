/*
 * Adapts ConversationListViewModelFactory to the ConversationListViewModel.ViewModelFactory
 * interface by forwarding the caller's SavedStateHandle to its create method.
 * createFactoryProvider wraps one adapter in an InstanceFactory, so the resulting Provider returns
 * that single object on every get.
 */
package com.welvidor.rongim.conversationlist;

import androidx.lifecycle.SavedStateHandle;

import app.conversationlist.ConversationListViewModelFactory;

import dagger.internal.DaggerGenerated;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationListViewModelFactory_Delegate implements ConversationListViewModel.ViewModelFactory {
  public final ConversationListViewModelFactory delegateFactory;

  public ConversationListViewModelFactory_Delegate(
      ConversationListViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Adds no state of its own: the handle is passed as given and the wrapped factory's result comes
   * back unchanged.
   */
  @Override
  public ConversationListViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.create(savedStateHandle);
  }

  public static Provider<ConversationListViewModel.ViewModelFactory> createFactoryProvider(
      ConversationListViewModelFactory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModelFactory_Delegate(delegateFactory));
  }
}

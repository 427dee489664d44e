/*
 * Builds a LocalSystemMessage from an Android Context supplied through a Provider. Each get asks
 * the provider for a Context and constructs a new LocalSystemMessage with it, so nothing is cached
 * here. newInstance does the same construction when a Context is already at hand.
 */
package com.welvidor.rongim.message;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalSystemMessage_Factory implements Factory<LocalSystemMessage> {
  private final Provider<Context> contextProvider;

  public LocalSystemMessage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalSystemMessage get() {
    return newInstance(contextProvider.get());
  }

  public static LocalSystemMessage_Factory create(Provider<Context> contextProvider) {
    return new LocalSystemMessage_Factory(contextProvider);
  }

  public static LocalSystemMessage newInstance(Context context) {
    return new LocalSystemMessage(context);
  }
}

/*
 * Sets EnvironmentSwitcher's rongIMGlobalManager field. injectMembers gets a manager from the
 * provider on each call and hands it to the static injectRongIMGlobalManager, which writes the
 * field directly.
 */
package com.welvidor.natives.ivp.widget;

import com.welvidor.rongim.config.RongIMGlobalManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class EnvironmentSwitcher_MembersInjector implements MembersInjector<EnvironmentSwitcher> {
  /**
   * Kept as a provider so the manager is fetched when a view is injected, not when this injector
   * is created.
   */
  private final Provider<RongIMGlobalManager> rongIMGlobalManagerProvider;

  public EnvironmentSwitcher_MembersInjector(Provider<RongIMGlobalManager> rongIMGlobalManagerProvider) {
    this.rongIMGlobalManagerProvider = rongIMGlobalManagerProvider;
  }

  public static MembersInjector<EnvironmentSwitcher> create(
      Provider<RongIMGlobalManager> rongIMGlobalManagerProvider) {
    return new EnvironmentSwitcher_MembersInjector(rongIMGlobalManagerProvider);
  }

  @Override
  public void injectMembers(EnvironmentSwitcher instance) {
    injectRongIMGlobalManager(instance, rongIMGlobalManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.widget.EnvironmentSwitcher.rongIMGlobalManager")
  public static void injectRongIMGlobalManager(EnvironmentSwitcher instance,
      RongIMGlobalManager rongIMGlobalManager) {
    instance.rongIMGlobalManager = rongIMGlobalManager;
  }
}

/*
 * Sets PrivacySdkInitializer's mRongIMGlobalManager field in one of two ways. injectMembers uses a
 * value from the held provider. The static method is the one PrivacySdkInitializer_Factory calls
 * right after constructing each instance. Both write the field directly, so it must stay
 * non-private.
 */
package com.welvidor.natives.ivp.util;

import com.welvidor.rongim.config.RongIMGlobalManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class PrivacySdkInitializer_MembersInjector implements MembersInjector<PrivacySdkInitializer> {
  private final Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider;

  public PrivacySdkInitializer_MembersInjector(Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider) {
    this.mRongIMGlobalManagerProvider = mRongIMGlobalManagerProvider;
  }

  public static MembersInjector<PrivacySdkInitializer> create(
      Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider) {
    return new PrivacySdkInitializer_MembersInjector(mRongIMGlobalManagerProvider);
  }

  @Override
  public void injectMembers(PrivacySdkInitializer instance) {
    injectRongIMGlobalManager(instance, mRongIMGlobalManagerProvider.get());
  }

  /**
   * Both injectMembers and the factory go through this method, so the two paths set the field the
   * same way.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.util.PrivacySdkInitializer.mRongIMGlobalManager")
  public static void injectRongIMGlobalManager(PrivacySdkInitializer instance,
      RongIMGlobalManager mRongIMGlobalManager) {
    instance.mRongIMGlobalManager = mRongIMGlobalManager;
  }
}

/*
 * Builds PrivacySdkInitializer in two steps: the constructor receives the application context and
 * SharedPreferences, then PrivacySdkInitializer_MembersInjector sets the RongIMGlobalManager
 * field. Every get() makes a new instance and asks each provider once.
 */
package com.welvidor.natives.ivp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvidor.rongim.config.RongIMGlobalManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class PrivacySdkInitializer_Factory implements Factory<PrivacySdkInitializer> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider;

  public PrivacySdkInitializer_Factory(Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> spProvider, Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.spProvider = spProvider;
    this.mRongIMGlobalManagerProvider = mRongIMGlobalManagerProvider;
  }

  @Override
  public PrivacySdkInitializer get() {
    // Field injection comes after construction, so mRongIMGlobalManager is still unset while the
    // constructor runs.
    PrivacySdkInitializer instance = newInstance(applicationContextProvider.get(), spProvider.get());
    PrivacySdkInitializer_MembersInjector.injectRongIMGlobalManager(instance, mRongIMGlobalManagerProvider.get());
    return instance;
  }

  public static PrivacySdkInitializer_Factory create(Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> spProvider, Provider<RongIMGlobalManager> mRongIMGlobalManagerProvider) {
    return new PrivacySdkInitializer_Factory(applicationContextProvider, spProvider, mRongIMGlobalManagerProvider);
  }

  /**
   * Constructs without field injection, so an instance made only through this method still lacks
   * its manager field.
   */
  public static PrivacySdkInitializer newInstance(Context applicationContext, SharedPreferences sp) {
    return new PrivacySdkInitializer(applicationContext, sp);
  }
}

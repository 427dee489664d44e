/*
 * Sets the mSdkInitializer field of an IvpSplashActivity from a provider. create wraps the
 * provider, and injectMembers fetches one value and hands it to the static injectSdkInitializer,
 * which does the single field write.
 */
package app.im2;

import com.welvidor.natives.ivp.IvpSplashActivity;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SplashActivityInjector implements dagger.MembersInjector<IvpSplashActivity> {
  public final javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider;

  public SplashActivityInjector(javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider) {
    this.sdkInitializerProvider = sdkInitializerProvider;
  }

  public static dagger.MembersInjector<IvpSplashActivity> create(
      javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider) {
    return new SplashActivityInjector(sdkInitializerProvider);
  }

  @Override
  public void injectMembers(IvpSplashActivity instance) {
    // A fresh get happens on each injection. Whether different activities share one initializer
    // depends on the provider passed in.
    injectSdkInitializer(instance, sdkInitializerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSplashActivity.mSdkInitializer")
  public static void injectSdkInitializer(IvpSplashActivity instance,
      PrivacySdkInitializer sdkInitializer) {
    instance.mSdkInitializer = sdkInitializer;
  }
}

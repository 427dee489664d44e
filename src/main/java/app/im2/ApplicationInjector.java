/*
 * Fills two injected fields of an IvpApplication, sp and mSdkInitializer, by pulling one value
 * from each Provider it was built with. Callers obtain an instance through create and then call
 * injectMembers. The two static inject methods each perform a single field write, and they can
 * also be called directly with values already in hand.
 */
package app.im2;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.IvpApplication;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ApplicationInjector implements dagger.MembersInjector<IvpApplication> {
  public final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public final javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider;

  public ApplicationInjector(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sdkInitializerProvider = sdkInitializerProvider;
  }

  @Override
  public void injectMembers(IvpApplication instance) {
    // Each call asks both providers again, so whether repeated injections share an instance
    // depends on the providers themselves. The order matters on failure: if the second get throws,
    // sp has already been written and stays set.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSdkInitializer(instance, sdkInitializerProvider.get());
  }

  public static dagger.MembersInjector<IvpApplication> create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<PrivacySdkInitializer> sdkInitializerProvider) {
    return new ApplicationInjector(sharedPreferencesProvider, sdkInitializerProvider);
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpApplication.sp")
  public static void injectSharedPreferences(IvpApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sp = sharedPreferences;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpApplication.mSdkInitializer")
  public static void injectSdkInitializer(IvpApplication instance,
      PrivacySdkInitializer sdkInitializer) {
    instance.mSdkInitializer = sdkInitializer;
  }
}

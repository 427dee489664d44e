package app.im2;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.IvpApplication;
import com.welvidor.natives.ivp.util.PrivacySdkInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ApplicationInjector implements bu.b_2<IvpApplication> {
  public final tw.a_2<SharedPreferences> sharedPreferencesProvider;

  public final tw.a_2<PrivacySdkInitializer> sdkInitializerProvider;

  public ApplicationInjector(tw.a_2<SharedPreferences> sharedPreferencesProvider,
      tw.a_2<PrivacySdkInitializer> sdkInitializerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sdkInitializerProvider = sdkInitializerProvider;
  }

  /**
   * Sets sp before mSdkInitializer, and each provider is queried exactly once per call. Keep that
   * order if initializer set-up comes to depend on preferences.
   */
  @Override
  public void injectMembers(IvpApplication instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSdkInitializer(instance, sdkInitializerProvider.get());
  }

  /**
   * Returns the interface type so callers depend only on the member-injector contract.
   */
  public static bu.b_2<IvpApplication> create(
      tw.a_2<SharedPreferences> sharedPreferencesProvider,
      tw.a_2<PrivacySdkInitializer> sdkInitializerProvider) {
    return new ApplicationInjector(sharedPreferencesProvider, sdkInitializerProvider);
  }

  /**
   * The annotation string must name the real field. Renaming IvpApplication.sp without updating it
   * breaks the link, and the field must stay public across packages.
   */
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

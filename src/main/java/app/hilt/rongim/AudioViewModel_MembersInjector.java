/*
 * Dagger members injector for AudioViewModel's two injected fields, sp and imConnectManager.
 * injectMembers pulls one value from each provider and writes it through the static setters.
 * AudioViewModel_Factory calls those setters directly after construction instead of going through
 * injectMembers.
 */
package app.hilt.rongim;

import android.content.SharedPreferences;

import app.auth.ImConnectionManager;

import com.welvidor.rongim.AudioViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class AudioViewModel_MembersInjector implements MembersInjector<AudioViewModel> {
  public final Provider<SharedPreferences> spProvider;

  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public AudioViewModel_MembersInjector(Provider<SharedPreferences> spProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    this.spProvider = spProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
  }

  public static MembersInjector<AudioViewModel> create(Provider<SharedPreferences> spProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    return new AudioViewModel_MembersInjector(spProvider, imConnectManagerProvider);
  }

  @Override
  public void injectMembers(AudioViewModel instance) {
    // Providers are asked in this order, sp first, so a failure in the first leaves both fields
    // unset.
    injectSp(instance, spProvider.get());
    injectImConnectManager(instance, imConnectManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.AudioViewModel.sp")
  public static void injectSp(AudioViewModel instance, SharedPreferences sp) {
    // Overwrites any earlier value, null included.
    instance.sp = sp;
  }

  @InjectedFieldSignature("com.welvidor.rongim.AudioViewModel.imConnectManager")
  public static void injectImConnectManager(AudioViewModel instance,
      ImConnectionManager imConnectManager) {
    // Same plain field write as injectSp.
    instance.imConnectManager = imConnectManager;
  }
}

/*
 * Dagger factory that builds AudioViewModel with its no-argument constructor. It then fills the sp
 * and imConnectManager fields through the members injector's static setters. Both providers are
 * asked once per get(), so any sharing of the injected objects is decided by the providers.
 */
package app.hilt.rongim;

import android.content.SharedPreferences;

import app.auth.ImConnectionManager;

import com.welvidor.rongim.AudioViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class AudioViewModel_Factory implements Factory<AudioViewModel> {
  public final Provider<SharedPreferences> spProvider;

  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public AudioViewModel_Factory(Provider<SharedPreferences> spProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    this.spProvider = spProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
  }

  @Override
  public AudioViewModel get() {
    // Fields are set only after construction, so the AudioViewModel constructor cannot rely on sp
    // or imConnectManager.
    AudioViewModel instance = newInstance();
    AudioViewModel_MembersInjector.injectSp(instance, spProvider.get());
    AudioViewModel_MembersInjector.injectImConnectManager(instance, imConnectManagerProvider.get());
    return instance;
  }

  public static AudioViewModel_Factory create(Provider<SharedPreferences> spProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    return new AudioViewModel_Factory(spProvider, imConnectManagerProvider);
  }

  public static AudioViewModel newInstance() {
    return new AudioViewModel();
  }
}

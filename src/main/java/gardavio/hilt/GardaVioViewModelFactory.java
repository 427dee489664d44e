/*
 * Builds GardaVioViewModel instances from a SharedPreferences provider. get reads the provider on
 * every call and passes the result to newInstance, so each call returns a new view model.
 */
package gardavio.hilt;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.setting.gardavio.GardaVioViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GardaVioViewModelFactory implements dagger.internal.Factory<GardaVioViewModel> {
  public final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public GardaVioViewModelFactory(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GardaVioViewModel get() {
    // Whether a fresh SharedPreferences is produced depends on the provider's own scoping.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GardaVioViewModelFactory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GardaVioViewModelFactory(sharedPreferencesProvider);
  }

  public static GardaVioViewModel newInstance(SharedPreferences sharedPreferences) {
    // Lets code build the view model directly, without going through a provider.
    return new GardaVioViewModel(sharedPreferences);
  }
}

/*
 * Creates a MainViewModel from a coroutine scope, a WeltaRixRepository and shared preferences. get
 * resolves all three providers at call time, and newInstance builds the model; callers may also
 * use newInstance directly.
 */
package app.mainpage;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import com.welvidor.natives.ivp.mainpage.MainViewModel;
import com.welvidor.rongim.gift.WeltaRixRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModelFactory implements Factory<MainViewModel> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<WeltaRixRepository> giftRepoProvider;

  public final Provider<SharedPreferences> spProvider;

  /**
   * Stores the three providers without reading them, so building this factory creates none of its
   * dependencies.
   */
  public MainViewModelFactory(Provider<CoroutineScope> appScopeProvider,
      Provider<WeltaRixRepository> giftRepoProvider, Provider<SharedPreferences> spProvider) {
    this.appScopeProvider = appScopeProvider;
    this.giftRepoProvider = giftRepoProvider;
    this.spProvider = spProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read in the MainViewModel constructor's order: scope, then repository, then
    // preferences. Each call builds a separate view model.
    return newInstance(appScopeProvider.get(), giftRepoProvider.get(), spProvider.get());
  }

  public static MainViewModelFactory create(Provider<CoroutineScope> appScopeProvider,
      Provider<WeltaRixRepository> giftRepoProvider, Provider<SharedPreferences> spProvider) {
    return new MainViewModelFactory(appScopeProvider, giftRepoProvider, spProvider);
  }

  public static MainViewModel newInstance(CoroutineScope appScope, WeltaRixRepository giftRepo,
      SharedPreferences sp) {
    return new MainViewModel(appScope, giftRepo, sp);
  }
}

/*
 * Creates WeltaRixViewModel objects whose SavedStateHandle is only known when the model is made,
 * while its four other dependencies come from injected providers. The providers are stored once,
 * through the constructor or create. Each call to get then pulls a value from every provider and
 * passes them to newInstance in a fixed order, with the handle last. newInstance runs the
 * constructor directly and can also be called without the providers. Whether two view models share
 * a dependency depends on how that provider's binding is scoped, not on this class.
 */
package weltarix;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.rongim.gift.WeltaRixRepository;
import com.welvidor.rongim.gift.WeltaRixViewModel;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory delegate for WeltaRixViewModel: the saved-state handle is given per call, the
 * other constructor arguments come from their providers. Used by WeltaRixViewModelFactory_Delegate.
 */
@DaggerGenerated
public final class WeltaRixViewModel_Factory {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<UserInMemoryDatasource> myDatasourceProvider;

  public final Provider<SharedPreferences> spProvider;

  public final Provider<WeltaRixRepository> giftRepoProvider;

  public WeltaRixViewModel_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<UserInMemoryDatasource> myDatasourceProvider, Provider<SharedPreferences> spProvider,
      Provider<WeltaRixRepository> giftRepoProvider) {
    this.appScopeProvider = appScopeProvider;
    this.myDatasourceProvider = myDatasourceProvider;
    this.spProvider = spProvider;
    this.giftRepoProvider = giftRepoProvider;
  }

  /**
   * A new value is asked from every provider on each call, so an unscoped binding gives each view
   * model its own instance.
   */
  public WeltaRixViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(appScopeProvider.get(), myDatasourceProvider.get(), spProvider.get(), giftRepoProvider.get(), savedStateHandle);
  }

  public static WeltaRixViewModel_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<UserInMemoryDatasource> myDatasourceProvider, Provider<SharedPreferences> spProvider,
      Provider<WeltaRixRepository> giftRepoProvider) {
    return new WeltaRixViewModel_Factory(appScopeProvider, myDatasourceProvider, spProvider, giftRepoProvider);
  }

  public static WeltaRixViewModel newInstance(CoroutineScope appScope,
      UserInMemoryDatasource myDatasource, SharedPreferences sp, WeltaRixRepository giftRepo,
      SavedStateHandle savedStateHandle) {
    // The arguments go to the constructor in this order: scope, datasource, preferences,
    // repository, then handle.
    return new WeltaRixViewModel(appScope, myDatasource, sp, giftRepo, savedStateHandle);
  }
}

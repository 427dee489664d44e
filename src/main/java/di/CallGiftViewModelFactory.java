/*
 * Builds CallGiftViewModel instances by combining four injected dependencies, held as providers,
 * with a SavedStateHandle supplied on each call. The constructor and create only store the
 * providers. get resolves them and forwards everything, together with the handle, to newInstance,
 * which calls the view model constructor.
 */
package di;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.audio.gift.CallGiftViewModel;
import com.welvidor.rongim.gift.WeltaRixRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory of CallGiftViewModel: the injected dependencies come from the providers, the
 * SavedStateHandle from the caller (CallGiftViewModelFactoryImpl).
 */
@DaggerGenerated
public final class CallGiftViewModelFactory {
  /**
   * Held as providers rather than values, so nothing is fetched until get runs. Whether repeated
   * fetches return one shared object depends on how each binding is scoped.
   */
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<UserInMemoryDatasource> myDatasourceProvider;

  public final Provider<SharedPreferences> spProvider;

  public final Provider<WeltaRixRepository> giftRepoProvider;

  public CallGiftViewModelFactory(Provider<CoroutineScope> appScopeProvider,
      Provider<UserInMemoryDatasource> myDatasourceProvider,
      Provider<SharedPreferences> spProvider, Provider<WeltaRixRepository> giftRepoProvider) {
    this.appScopeProvider = appScopeProvider;
    this.myDatasourceProvider = myDatasourceProvider;
    this.spProvider = spProvider;
    this.giftRepoProvider = giftRepoProvider;
  }

  /**
   * Each call queries every provider again and builds a new view model.
   */
  public CallGiftViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(appScopeProvider.get(), myDatasourceProvider.get(), spProvider.get(),
        giftRepoProvider.get(), savedStateHandle);
  }

  /**
   * Static equivalent of the constructor: it stores the same four providers and performs no fetch.
   */
  public static CallGiftViewModelFactory create(Provider<CoroutineScope> appScopeProvider,
      Provider<UserInMemoryDatasource> myDatasourceProvider,
      Provider<SharedPreferences> spProvider, Provider<WeltaRixRepository> giftRepoProvider) {
    return new CallGiftViewModelFactory(appScopeProvider, myDatasourceProvider, spProvider,
        giftRepoProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without any
   * providers. The argument order matches the CallGiftViewModel constructor.
   */
  public static CallGiftViewModel newInstance(CoroutineScope appScope,
      UserInMemoryDatasource myDatasource, SharedPreferences sp, WeltaRixRepository giftRepo,
      SavedStateHandle savedStateHandle) {
    return new CallGiftViewModel(appScope, myDatasource, sp, giftRepo, savedStateHandle);
  }
}

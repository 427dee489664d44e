/*
 * Creates RemarkViewModel instances. The caller passes the SavedStateHandle when the view model is
 * requested, while the coroutine scope and the repository come from the providers held here.
 */
package app.remark;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.profile.remark.RemarkViewModel;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.CoroutineScope;

/**
 * It implements no Dagger Factory interface because get() needs a SavedStateHandle that exists
 * only at request time.
 */
@DaggerGenerated
public final class RemarkViewModelFactory {
  public final javax.inject.Provider<CoroutineScope> appScopeProvider;

  public final javax.inject.Provider<RemarkRepository> remarkRepoProvider;

  public RemarkViewModelFactory(javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<RemarkRepository> remarkRepoProvider) {
    this.appScopeProvider = appScopeProvider;
    this.remarkRepoProvider = remarkRepoProvider;
  }

  public RemarkViewModel get(SavedStateHandle stateHandle) {
    // Both providers are queried on every call, so each view model gets whatever scope and
    // repository they hand out at that moment.
    return newInstance(stateHandle, appScopeProvider.get(), remarkRepoProvider.get());
  }

  public static RemarkViewModelFactory create(javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<RemarkRepository> remarkRepoProvider) {
    return new RemarkViewModelFactory(appScopeProvider, remarkRepoProvider);
  }

  public static RemarkViewModel newInstance(SavedStateHandle stateHandle, CoroutineScope appScope,
      RemarkRepository remarkRepo) {
    return new RemarkViewModel(stateHandle, appScope, remarkRepo);
  }
}

/*
 * Creates ProfileDetailViewModel from five dependencies held as providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() queries every
 * provider and passes the values to the static newInstance in a fixed order: user datasource,
 * remark repository, report use case, coroutine scope and shared preferences. That order matches
 * the ProfileDetailViewModel constructor.
 */
package profile;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.ProfileDetailViewModel;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.user.ReportUseCase;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileDetailViewModelFactory implements Factory<ProfileDetailViewModel> {
  public final Provider<UserInMemoryDatasource> myInfoDatasourceProvider;

  public final Provider<RemarkRepository> remarkRepositoryProvider;

  public final Provider<ReportUseCase> reportUseCaseProvider;

  public final Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider;

  public final Provider<SharedPreferences> spProvider;

  public ProfileDetailViewModelFactory(
      Provider<UserInMemoryDatasource> myInfoDatasourceProvider,
      Provider<RemarkRepository> remarkRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider,
      Provider<SharedPreferences> spProvider) {
    this.myInfoDatasourceProvider = myInfoDatasourceProvider;
    this.remarkRepositoryProvider = remarkRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
    this.spProvider = spProvider;
  }

  @Override
  public ProfileDetailViewModel get() {
    // Each call resolves all five providers again and builds a new view model; nothing is cached
    // in this factory.
    return newInstance(myInfoDatasourceProvider.get(), remarkRepositoryProvider.get(), reportUseCaseProvider.get(), appScopeProvider.get(), spProvider.get());
  }

  public static ProfileDetailViewModelFactory create(
      Provider<UserInMemoryDatasource> myInfoDatasourceProvider,
      Provider<RemarkRepository> remarkRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<kotlinx.coroutines.CoroutineScope> appScopeProvider,
      Provider<SharedPreferences> spProvider) {
    return new ProfileDetailViewModelFactory(myInfoDatasourceProvider, remarkRepositoryProvider, reportUseCaseProvider, appScopeProvider, spProvider);
  }

  /**
   * Lets a caller build the view model from instances it already has, without any providers.
   */
  public static ProfileDetailViewModel newInstance(UserInMemoryDatasource myInfoDatasource,
      RemarkRepository remarkRepository, ReportUseCase reportUseCase, kotlinx.coroutines.CoroutineScope appScope,
      SharedPreferences sp) {
    return new ProfileDetailViewModel(myInfoDatasource, remarkRepository, reportUseCase, appScope, sp);
  }
}

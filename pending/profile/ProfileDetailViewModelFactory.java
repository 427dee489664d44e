package profile;

import android.content.SharedPreferences;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.ProfileDetailViewModel;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.user.ReportUseCase;

import dagger.internal.DaggerGenerated;

import su.e_2;

import tw.a_2;

@DaggerGenerated
public final class ProfileDetailViewModelFactory implements e_2<ProfileDetailViewModel> {
  public final a_2<UserInMemoryDatasource> myInfoDatasourceProvider;

  public final a_2<RemarkRepository> remarkRepositoryProvider;

  public final a_2<ReportUseCase> reportUseCaseProvider;

  public final a_2<my.s0_2> appScopeProvider;

  public final a_2<SharedPreferences> spProvider;

  public ProfileDetailViewModelFactory(
      a_2<UserInMemoryDatasource> myInfoDatasourceProvider,
      a_2<RemarkRepository> remarkRepositoryProvider,
      a_2<ReportUseCase> reportUseCaseProvider, a_2<my.s0_2> appScopeProvider,
      a_2<SharedPreferences> spProvider) {
    this.myInfoDatasourceProvider = myInfoDatasourceProvider;
    this.remarkRepositoryProvider = remarkRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
    this.spProvider = spProvider;
  }

  @Override
  public ProfileDetailViewModel get() {
    // Each provider is queried once per get(). The order must match newInstance and the view model
    // constructor: datasource, remark repository, report use case, app scope, preferences.
    return newInstance(myInfoDatasourceProvider.get(), remarkRepositoryProvider.get(), reportUseCaseProvider.get(), appScopeProvider.get(), spProvider.get());
  }

  /**
   * Mirrors the constructor, so graph code can obtain the factory through a static call.
   */
  public static ProfileDetailViewModelFactory create(
      a_2<UserInMemoryDatasource> myInfoDatasourceProvider,
      a_2<RemarkRepository> remarkRepositoryProvider,
      a_2<ReportUseCase> reportUseCaseProvider, a_2<my.s0_2> appScopeProvider,
      a_2<SharedPreferences> spProvider) {
    return new ProfileDetailViewModelFactory(myInfoDatasourceProvider, remarkRepositoryProvider, reportUseCaseProvider, appScopeProvider, spProvider);
  }

  /**
   * Skips the providers, for callers that already hold all five dependencies.
   */
  public static ProfileDetailViewModel newInstance(UserInMemoryDatasource myInfoDatasource,
      RemarkRepository remarkRepository, ReportUseCase reportUseCase, my.s0_2 appScope,
      SharedPreferences sp) {
    return new ProfileDetailViewModel(myInfoDatasource, remarkRepository, reportUseCase, appScope, sp);
  }
}

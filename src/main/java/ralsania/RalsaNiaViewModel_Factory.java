/*
 * Builds RalsaNiaViewModel from a SavedStateHandle supplied per call plus a ReportUseCase and
 * LoginStateHolder taken from providers. create wraps the two providers, and get asks each
 * provider again on every call, so whether two view models share those objects depends on how the
 * providers are bound. newInstance constructs directly from ready arguments without any provider.
 */
package ralsania;

import app.mainpage.LoginStateHolder;

import com.welvidor.natives.ivp.ralsania.RalsaNiaViewModel;
import com.welvidor.natives.ivp.user.ReportUseCase;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RalsaNiaViewModel_Factory {
  public final javax.inject.Provider<ReportUseCase> reportUseCaseProvider;

  public final javax.inject.Provider<LoginStateHolder> authControllerProvider;

  public RalsaNiaViewModel_Factory(javax.inject.Provider<ReportUseCase> reportUseCaseProvider,
      javax.inject.Provider<LoginStateHolder> authControllerProvider) {
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public RalsaNiaViewModel get(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, reportUseCaseProvider.get(), authControllerProvider.get());
  }

  public static RalsaNiaViewModel_Factory create(javax.inject.Provider<ReportUseCase> reportUseCaseProvider,
      javax.inject.Provider<LoginStateHolder> authControllerProvider) {
    return new RalsaNiaViewModel_Factory(reportUseCaseProvider, authControllerProvider);
  }

  public static RalsaNiaViewModel newInstance(androidx.lifecycle.SavedStateHandle savedStateHandle,
      ReportUseCase reportUseCase, LoginStateHolder authController) {
    return new RalsaNiaViewModel(savedStateHandle, reportUseCase, authController);
  }
}

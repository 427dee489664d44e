package app;

import android.app.Application;
import com.welvidor.natives.ivp.IvpApplication;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import di.AppModule;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideIvpApplicationFactory implements Factory<IvpApplication> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideIvpApplicationFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IvpApplication get() {
    return provideIvpApplication(module, appProvider.get());
  }

  public static AppModule_ProvideIvpApplicationFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideIvpApplicationFactory(module, appProvider);
  }

  public static IvpApplication provideIvpApplication(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideIvpApplication(app));
  }
}

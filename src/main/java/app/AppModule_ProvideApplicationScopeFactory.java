package app;

import com.welvidor.natives.ivp.IvpApplication;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import di.AppModule;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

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
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private final Provider<IvpApplication> appProvider;

  public AppModule_ProvideApplicationScopeFactory(AppModule module, Provider<IvpApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module, appProvider.get());
  }

  public static AppModule_ProvideApplicationScopeFactory create(AppModule module, Provider<IvpApplication> appProvider) {
    return new AppModule_ProvideApplicationScopeFactory(module, appProvider);
  }

  public static CoroutineScope provideApplicationScope(AppModule instance, IvpApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(app));
  }
}

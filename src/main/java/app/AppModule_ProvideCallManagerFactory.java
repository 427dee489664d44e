package app;

import app.hilt.rongim.InviteViewModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import di.AppModule;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AppModule_ProvideCallManagerFactory implements Factory<InviteViewModelFactory> {
  private final AppModule module;

  public AppModule_ProvideCallManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InviteViewModelFactory get() {
    return provideCallManager(module);
  }

  public static AppModule_ProvideCallManagerFactory create(AppModule module) {
    return new AppModule_ProvideCallManagerFactory(module);
  }

  public static InviteViewModelFactory provideCallManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}

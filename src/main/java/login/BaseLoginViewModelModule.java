/*
 * Registers BaseLoginViewModel with Hilt in two places. Its binding goes into the view-model map
 * installed in ViewModelComponent, and its key string goes into the key set installed in
 * ActivityRetainedComponent.
 */
package login;

import androidx.lifecycle.ViewModel;

import com.welvidor.ivp.login.BaseLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt bindings for {@link BaseLoginViewModel}.
 */
@OriginatingElement(
    topLevelClass = BaseLoginViewModel.class
)
public final class BaseLoginViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelMapModule {
    /**
     * The StringKey must equal the string returned by KeySetModule.provide, since both identify
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey(
        "com.welvidor.ivp.login.BaseLoginViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(BaseLoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.welvidor.ivp.login.BaseLoginViewModel";
    }
  }
}

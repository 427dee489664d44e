/*
 * Registers the third-party login view model with Hilt under the string of its class name. The
 * binds module, installed in the view model component, adds the instance to the view model map
 * under that string. The key set module, installed in the activity-retained component, adds the
 * same string to the key set that Hilt's view model factory checks. The two strings must match, or
 * the view model cannot be looked up.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import com.welvidor.ivp.login.login.ThirdPartyViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ThirdPartyViewModel.class
)
public final class ThirdPartyViewModelHiltModules {
    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class ThirdPartyViewModelBindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.ivp.login.login.ThirdPartyViewModel")
        public abstract ViewModel bindThirdPartyViewModel(ThirdPartyViewModel vm);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class ThirdPartyViewModelKeySetModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideThirdPartyViewModelKey() {
            return "com.welvidor.ivp.login.login.ThirdPartyViewModel";
        }
    }
}

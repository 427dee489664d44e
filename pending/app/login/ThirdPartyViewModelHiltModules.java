package app.login;

import b6.a0_2;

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

import eu.b_2;
import eu.f_2;

/**
 * Registers ThirdPartyViewModel under its fully qualified class name.
 */
@OriginatingElement(
    topLevelClass = ThirdPartyViewModel.class
)
public final class ThirdPartyViewModelHiltModules {
    @InstallIn({f_2.class})
    @Module
    public abstract static class ThirdPartyViewModelBindsModule {
        // This map key must stay identical to the string returned by the key set module below.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.ivp.login.login.ThirdPartyViewModel")
        public abstract a0_2 bindThirdPartyViewModel(ThirdPartyViewModel vm);
    }

    @InstallIn({b_2.class})
    @Module
    public static final class ThirdPartyViewModelKeySetModule {
        // Contributes the same key to a set, installed in a different component from the map
        // binding.
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideThirdPartyViewModelKey() {
            return "com.welvidor.ivp.login.login.ThirdPartyViewModel";
        }
    }
}

package app.login.inject;

import b6.a0_2;

import com.welvidor.ivp.login.info.RequiredInfoViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import eu.f_2;

/**
 * Hilt modules that register {@link RequiredInfoViewModel}.
 */
@OriginatingElement(
        topLevelClass = RequiredInfoViewModel.class
)
public final class RequiredInfoViewModelModule {

    /**
     * Binds the view model into Hilt's view model map.
     */
    @dagger.Module
    @InstallIn(f_2.class)
    public abstract static class RequiredInfoViewModelBindsModule {

        /**
         * The map key must equal both the string in provideKey and the view model's fully
         * qualified class name. Moving or renaming the class means updating both strings.
         */
        @Binds
        @IntoMap
        @StringKey("com.welvidor.ivp.login.info.RequiredInfoViewModel")
        @HiltViewModelMap
        public abstract a0_2 bindViewModel(RequiredInfoViewModel vm);
    }

    /**
     * Provides the view model's key for Hilt's key set.
     */
    @dagger.Module
    @InstallIn(eu.b_2.class)
    public static final class RequiredInfoViewModelKeyModule {

        /**
         * Adds the same key to Hilt's key set, which marks the class as a Hilt view model.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "com.welvidor.ivp.login.info.RequiredInfoViewModel";
        }
    }
}

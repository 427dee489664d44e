/*
 * Registers RequiredInfoViewModel with Hilt through two modules. One binds it into the view model
 * map in ViewModelComponent, and the other adds its key to the key set in
 * ActivityRetainedComponent. Both modules use the same string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.welvidor.ivp.login.info.RequiredInfoViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ViewModelComponent;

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
    @InstallIn(ViewModelComponent.class)
    public abstract static class RequiredInfoViewModelBindsModule {

        /**
         * This key must match the string in provideKey, and both must equal the view model class's
         * full name for Hilt's factory to find it.
         */
        @Binds
        @IntoMap
        @StringKey("com.welvidor.ivp.login.info.RequiredInfoViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(RequiredInfoViewModel vm);
    }

    /**
     * Provides the view model's key for Hilt's key set.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class RequiredInfoViewModelKeyModule {

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // Returns the same fully qualified class name that is used as the map key above.
            return "com.welvidor.ivp.login.info.RequiredInfoViewModel";
        }
    }
}

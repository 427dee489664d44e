/*
 * Registers the first-recharge prize view model with Hilt under the string of its class name. The
 * binds module, in the view model component, maps that string to the instance. The key set module,
 * in the activity-retained component, adds the same string to the set Hilt checks before it builds
 * a view model through its own factory. Changing one string without the other leaves the view
 * model unreachable through Hilt.
 */
package recharge;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel;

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
    topLevelClass = FirstRechargePrizeViewModel.class
)
public final class FirstRechargePrizeViewModelHiltModules {
    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class FirstRechargePrizeViewModelBindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel")
        public abstract ViewModel bindFirstRechargePrizeViewModel(FirstRechargePrizeViewModel vm);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class FirstRechargePrizeViewModelKeySetModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideFirstRechargePrizeViewModelKey() {
            return "com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel";
        }
    }
}

/*
 * Registers the pay way view model with Hilt under the string of its class name. The binds module,
 * in the view model component, puts the instance into the view model map under that string. The
 * key set module, in the activity-retained component, adds the same string to the key set Hilt
 * consults. The two strings must stay identical for the view model to be found.
 */
package recharge;

import androidx.lifecycle.ViewModel;

import com.welvidor.natives.ivp.common.pay.PayWayViewModel;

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
    topLevelClass = PayWayViewModel.class
)
public final class PayWayViewModelHiltModules {
    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class PayWayViewModelBindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.natives.ivp.common.pay.PayWayViewModel")
        public abstract ViewModel bindPayWayViewModel(PayWayViewModel vm);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class PayWayViewModelKeySetModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String providePayWayViewModelKey() {
            return "com.welvidor.natives.ivp.common.pay.PayWayViewModel";
        }
    }
}

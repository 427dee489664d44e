package recharge;

import b6.a0_2;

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

import eu.b_2;
import eu.f_2;

/**
 * Registers PayWayViewModel under its fully qualified class name.
 */
@OriginatingElement(
    topLevelClass = PayWayViewModel.class
)
public final class PayWayViewModelHiltModules {
    @InstallIn({f_2.class})
    @Module
    public abstract static class PayWayViewModelBindsModule {
        // Must use exactly the same string as the key set module below.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.natives.ivp.common.pay.PayWayViewModel")
        public abstract a0_2 bindPayWayViewModel(PayWayViewModel vm);
    }

    @InstallIn({b_2.class})
    @Module
    public static final class PayWayViewModelKeySetModule {
        // Puts the same key into a set, installed in a different component from the map binding.
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String providePayWayViewModelKey() {
            return "com.welvidor.natives.ivp.common.pay.PayWayViewModel";
        }
    }
}

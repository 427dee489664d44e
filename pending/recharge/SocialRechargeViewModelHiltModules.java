package recharge;

import b6.a0_2;

import com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel;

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

@OriginatingElement(
    topLevelClass = SocialRechargeViewModel.class
)
public final class SocialRechargeViewModelHiltModules {
    @InstallIn({f_2.class})
    @Module
    public abstract static class SocialRechargeViewModelBindsModule {
        // This key must match the string returned by the key set module character for character.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel")
        public abstract a0_2 bindSocialRechargeViewModel(SocialRechargeViewModel vm);
    }

    @InstallIn({b_2.class})
    @Module
    public static final class SocialRechargeViewModelKeySetModule {
        // Adds the same key to a set, installed in a different component from the map binding.
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideSocialRechargeViewModelKey() {
            return "com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel";
        }
    }
}

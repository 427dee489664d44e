/*
 * Registers the social recharge view model with Hilt under the string of its class name. The binds
 * module, installed in the view model component, adds the instance to the view model map keyed by
 * that string. The key set module, installed in the activity-retained component, contributes the
 * same string to the key set that Hilt checks. A mismatch between the two strings leaves the view
 * model unreachable through Hilt.
 */
package recharge;

import androidx.lifecycle.ViewModel;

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

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = SocialRechargeViewModel.class
)
public final class SocialRechargeViewModelHiltModules {
    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class SocialRechargeViewModelBindsModule {
        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel")
        public abstract ViewModel bindSocialRechargeViewModel(SocialRechargeViewModel vm);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class SocialRechargeViewModelKeySetModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideSocialRechargeViewModelKey() {
            return "com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel";
        }
    }
}

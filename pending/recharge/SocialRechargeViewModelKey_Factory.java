package recharge;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

/**
 * Has no state, so a single shared instance is handed out.
 */
@DaggerGenerated
public final class SocialRechargeViewModelKey_Factory implements e_2<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static SocialRechargeViewModelKey_Factory create() {
        return SocialRechargeViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * Takes its key from the key set module's provider and passes it through k_2.f.
     */
    public static String newInstance() {
        return k_2.f(SocialRechargeViewModelHiltModules.SocialRechargeViewModelKeySetModule.provideSocialRechargeViewModelKey());
    }

    public static final class InstanceHolder {
        public static final SocialRechargeViewModelKey_Factory INSTANCE = new SocialRechargeViewModelKey_Factory();

        public static SocialRechargeViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

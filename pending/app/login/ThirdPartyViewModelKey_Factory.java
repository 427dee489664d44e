package app.login;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
@DaggerGenerated
public final class ThirdPartyViewModelKey_Factory implements e_2<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static ThirdPartyViewModelKey_Factory create() {
        return ThirdPartyViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * The key comes from the key set module's provider method and is passed through k_2.f.
     */
    public static String newInstance() {
        return k_2.f(ThirdPartyViewModelHiltModules.ThirdPartyViewModelKeySetModule.provideThirdPartyViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ThirdPartyViewModelKey_Factory INSTANCE = new ThirdPartyViewModelKey_Factory();

        public static ThirdPartyViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

package recharge;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

/**
 * Stateless, so every caller shares one instance.
 */
@DaggerGenerated
public final class FirstRechargePrizeViewModelKey_Factory implements e_2<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static FirstRechargePrizeViewModelKey_Factory create() {
        return FirstRechargePrizeViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * Takes its key from the key set module's provider method and passes it through k_2.f.
     */
    public static String newInstance() {
        return k_2.f(FirstRechargePrizeViewModelHiltModules.FirstRechargePrizeViewModelKeySetModule.provideFirstRechargePrizeViewModelKey());
    }

    public static final class InstanceHolder {
        public static final FirstRechargePrizeViewModelKey_Factory INSTANCE = new FirstRechargePrizeViewModelKey_Factory();

        public static FirstRechargePrizeViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

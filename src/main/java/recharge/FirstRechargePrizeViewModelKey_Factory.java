/*
 * String factory for the first-recharge prize view model's key. get simply returns newInstance, so
 * every call yields the same constant string. The null check throws only if the module's provider
 * returns null. The factory keeps no state, so create returns the single instance in
 * InstanceHolder, created when that nested class is first loaded.
 */
package recharge;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FirstRechargePrizeViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static FirstRechargePrizeViewModelKey_Factory create() {
        return FirstRechargePrizeViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * Takes its key from the key set module's provider method and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(FirstRechargePrizeViewModelHiltModules.FirstRechargePrizeViewModelKeySetModule.provideFirstRechargePrizeViewModelKey());
    }

    public static final class InstanceHolder {
        public static final FirstRechargePrizeViewModelKey_Factory INSTANCE = new FirstRechargePrizeViewModelKey_Factory();

        public static FirstRechargePrizeViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

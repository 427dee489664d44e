/*
 * Supplies the pay way view model's key string to Hilt as a Factory; get returns newInstance, so
 * each call gives the same constant. The class has no fields, so create shares one instance from
 * InstanceHolder instead of constructing a new factory each time.
 */
package recharge;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PayWayViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static PayWayViewModelKey_Factory create() {
        return PayWayViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * The key comes from the key set module and passes through Preconditions.checkNotNullFromProvides.
     */
    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(PayWayViewModelHiltModules.PayWayViewModelKeySetModule.providePayWayViewModelKey());
    }

    public static final class InstanceHolder {
        public static final PayWayViewModelKey_Factory INSTANCE = new PayWayViewModelKey_Factory();

        public static PayWayViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

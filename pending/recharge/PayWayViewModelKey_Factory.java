package recharge;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

/**
 * Has no state, so one instance serves all callers.
 */
@DaggerGenerated
public final class PayWayViewModelKey_Factory implements e_2<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static PayWayViewModelKey_Factory create() {
        return PayWayViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * The key comes from the key set module and passes through k_2.f.
     */
    public static String newInstance() {
        return k_2.f(PayWayViewModelHiltModules.PayWayViewModelKeySetModule.providePayWayViewModelKey());
    }

    public static final class InstanceHolder {
        public static final PayWayViewModelKey_Factory INSTANCE = new PayWayViewModelKey_Factory();

        public static PayWayViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Factory for FirstRechargePrizeViewModel, which takes no dependencies. get delegates to
 * newInstance, which constructs a new view model on every call. create returns the single
 * stateless factory from InstanceHolder, which is initialised only when getInstance first loads
 * that nested class.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class FirstRechargePrizeViewModel_Factory implements Factory<FirstRechargePrizeViewModel> {
    @Override
    public FirstRechargePrizeViewModel get() {
        return newInstance();
    }

    public static FirstRechargePrizeViewModel_Factory create() {
        return FirstRechargePrizeViewModel_Factory.InstanceHolder.getInstance();
    }

    public static FirstRechargePrizeViewModel newInstance() {
        return new FirstRechargePrizeViewModel();
    }

    public static final class InstanceHolder {
        public static final FirstRechargePrizeViewModel_Factory INSTANCE = new FirstRechargePrizeViewModel_Factory();

        public static FirstRechargePrizeViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Factory for the social recharge view model's key string. get just returns newInstance, so every
 * call yields the same constant. The factory has no fields, so create returns one shared instance
 * from InstanceHolder, which is built when that nested class is first loaded by getInstance.
 */
package recharge;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SocialRechargeViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static SocialRechargeViewModelKey_Factory create() {
        return SocialRechargeViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * Takes its key from the key set module's provider and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(SocialRechargeViewModelHiltModules.SocialRechargeViewModelKeySetModule.provideSocialRechargeViewModelKey());
    }

    public static final class InstanceHolder {
        public static final SocialRechargeViewModelKey_Factory INSTANCE = new SocialRechargeViewModelKey_Factory();

        public static SocialRechargeViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Factory for the third-party view model's key string; get returns newInstance, so every call
 * yields the same constant. The factory keeps no state, so create returns one shared instance from
 * InstanceHolder, built when that nested class is first loaded.
 */
package app.login;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ThirdPartyViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return newInstance();
    }

    public static ThirdPartyViewModelKey_Factory create() {
        return ThirdPartyViewModelKey_Factory.InstanceHolder.getInstance();
    }

    /**
     * The key comes from the key set module's provider method and is passed through Preconditions.f.
     */
    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(ThirdPartyViewModelHiltModules.ThirdPartyViewModelKeySetModule.provideThirdPartyViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ThirdPartyViewModelKey_Factory INSTANCE = new ThirdPartyViewModelKey_Factory();

        public static ThirdPartyViewModelKey_Factory getInstance() {
            return INSTANCE;
        }
    }
}

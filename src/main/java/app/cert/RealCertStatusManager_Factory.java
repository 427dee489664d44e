/*
 * Dagger factory that builds RealCertManager from a SharedPreferences provider. get() asks the
 * provider on every call, so any scoping is up to whoever wraps this factory. The static
 * newInstance lets component code construct the manager without a factory object.
 */
package app.cert;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class RealCertStatusManager_Factory implements Factory<RealCertManager> {
  public final Provider<SharedPreferences> spProvider;

  public RealCertStatusManager_Factory(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public RealCertManager get() {
    return newInstance(spProvider.get());
  }

  public static RealCertStatusManager_Factory create(Provider<SharedPreferences> spProvider) {
    return new RealCertStatusManager_Factory(spProvider);
  }

  public static RealCertManager newInstance(SharedPreferences sp) {
    return new RealCertManager(sp);
  }
}

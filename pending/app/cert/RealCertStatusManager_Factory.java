package app.cert;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;

import su.e_2;
import tw.a_2;

/**
 * Builds a RealCertManager from the SharedPreferences provider. Each get() makes a new instance,
 * because nothing is cached here.
 */
@DaggerGenerated
public final class RealCertStatusManager_Factory implements e_2<RealCertManager> {
  public final a_2<SharedPreferences> spProvider;

  public RealCertStatusManager_Factory(a_2<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public RealCertManager get() {
    return newInstance(spProvider.get());
  }

  public static RealCertStatusManager_Factory create(a_2<SharedPreferences> spProvider) {
    return new RealCertStatusManager_Factory(spProvider);
  }

  public static RealCertManager newInstance(SharedPreferences sp) {
    return new RealCertManager(sp);
  }
}

package app.hilt.rongim;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

/**
 * Holds no state, so create() always returns the one shared instance. provideKey reads the key-set
 * string from AudioViewModelKeySetModule.
 */
@DaggerGenerated
public final class AudioViewModelKey_Factory implements e_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AudioViewModelKey_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return k_2.f(AudioViewModelModule.AudioViewModelKeySetModule.provide());
  }

  public static final class InstanceHolder {
    public static final AudioViewModelKey_Factory INSTANCE = new AudioViewModelKey_Factory();

    public static AudioViewModelKey_Factory getInstance() {
      return INSTANCE;
    }
  }
}

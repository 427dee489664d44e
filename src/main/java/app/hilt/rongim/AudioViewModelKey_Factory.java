/*
 * Stateless Dagger factory exposing the string that AudioViewModelModule adds to Hilt's ViewModel
 * key set. create() returns one shared instance from the holder.
 */
package app.hilt.rongim;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AudioViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AudioViewModelKey_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws on a null result; provide() returns a constant, so this
    // always passes.
    return Preconditions.checkNotNullFromProvides(AudioViewModelModule.AudioViewModelKeySetModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when the holder class is first loaded by create().
     */
    public static final AudioViewModelKey_Factory INSTANCE = new AudioViewModelKey_Factory();

    public static AudioViewModelKey_Factory getInstance() {
      return INSTANCE;
    }
  }
}

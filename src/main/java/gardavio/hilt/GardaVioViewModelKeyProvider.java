/*
 * Supplies the ViewModel map key string by delegating to
 * GardaVioViewModelModule.ViewModelKeyModule. create shares one stateless instance through a
 * holder class.
 */
package gardavio.hilt;

import dagger.internal.DaggerGenerated;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class GardaVioViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GardaVioViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Throws if the provides method returns null, so a null key is never handed on.
    return Preconditions.checkNotNullFromProvides(GardaVioViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The JVM creates INSTANCE when create() first touches this class, which makes the shared
   * instance lazy and thread-safe.
   */
  public static final class InstanceHolder {
    public static final GardaVioViewModelKeyProvider INSTANCE = new GardaVioViewModelKeyProvider();

    public static GardaVioViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}

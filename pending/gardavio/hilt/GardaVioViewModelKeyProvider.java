package gardavio.hilt;

import dagger.internal.DaggerGenerated;

import su.k_2;

@DaggerGenerated
public final class GardaVioViewModelKeyProvider implements su.e_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GardaVioViewModelKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Every call yields the key string from the module above.
    return k_2.f(GardaVioViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * The provider holds no state, so one shared instance serves every create() call.
     */
    public static final GardaVioViewModelKeyProvider INSTANCE = new GardaVioViewModelKeyProvider();

    public static GardaVioViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}

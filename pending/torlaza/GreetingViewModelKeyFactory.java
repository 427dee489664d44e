package torlaza;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

@DaggerGenerated
public final class GreetingViewModelKeyFactory implements e_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  public static GreetingViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // The key string comes from GreetingViewModelKeyModule and is passed through k_2.f before
    // being returned.
    return k_2.f(GreetingViewModelModule.GreetingViewModelKeyModule.provideGreetingViewModelKey());
  }

  public static final class InstanceHolder {
    public static final GreetingViewModelKeyFactory INSTANCE = new GreetingViewModelKeyFactory();

    public static GreetingViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}

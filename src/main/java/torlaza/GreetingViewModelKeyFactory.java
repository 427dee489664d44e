/*
 * Supplies the GreetingViewModel key string as a Dagger Factory. create always returns the one
 * INSTANCE held by InstanceHolder, which the JVM builds on first use of that nested class, and get
 * simply calls provideKey, so every call returns the same string.
 */
package torlaza;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GreetingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GreetingViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // The key string comes from GreetingViewModelKeyModule and is passed through Preconditions.checkNotNullFromProvides before
    // being returned.
    return Preconditions.checkNotNullFromProvides(GreetingViewModelModule.GreetingViewModelKeyModule.provideGreetingViewModelKey());
  }

  public static final class InstanceHolder {
    public static final GreetingViewModelKeyFactory INSTANCE = new GreetingViewModelKeyFactory();

    public static GreetingViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}

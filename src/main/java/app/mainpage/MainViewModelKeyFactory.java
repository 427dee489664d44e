/*
 * Supplies the MainViewModel key string from MainViewModelKeyModule. One shared, stateless factory
 * instance is exposed through a holder class.
 */
package app.mainpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MainViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static MainViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used. JVM class initialization guarantees this happens
     * once and is thread-safe.
     */
    public static final MainViewModelKeyFactory INSTANCE = new MainViewModelKeyFactory();

    public static MainViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}

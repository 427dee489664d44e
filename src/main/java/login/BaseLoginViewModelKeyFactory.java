/*
 * Supplies the Hilt view-model key string from BaseLoginViewModelModule as a Dagger factory.
 */
package login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BaseLoginViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeyString();
  }

  public static BaseLoginViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeyString() {
    // Throws if the provider method returns null; provide returns a constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(BaseLoginViewModelModule.KeySetModule.provide());
  }

  /**
   * The JVM creates INSTANCE when this holder class is first used, so create returns the same
   * object every time.
   */
  public static final class InstanceHolder {
    public static final BaseLoginViewModelKeyFactory INSTANCE = new BaseLoginViewModelKeyFactory();

    public static BaseLoginViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}

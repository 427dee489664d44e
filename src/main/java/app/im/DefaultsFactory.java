/*
 * Supplies UserCardRepository objects to Dagger: get() and newInstance() each build a fresh
 * repository with no dependencies, while create() hands out one shared factory.
 */
package app.im;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DefaultsFactory implements dagger.internal.Factory<UserCardRepository> {
  @Override
  public UserCardRepository get() {
    return newInstance();
  }

  public static DefaultsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static UserCardRepository newInstance() {
    return new UserCardRepository();
  }

  /**
   * Holds the one factory instance that every create() call returns.
   */
  public static final class InstanceHolder {
    public static final DefaultsFactory INSTANCE = new DefaultsFactory();

    public static DefaultsFactory getInstance() {
      return INSTANCE;
    }
  }
}

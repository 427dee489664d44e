/*
 * Creates MessageWallViewModel through its no-argument constructor; get and newInstance both
 * return a new object on each call.
 */
package com.welvidor.rongim.msgwall;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class MessageWallViewModel_Factory implements Factory<MessageWallViewModel> {
  @Override
  public MessageWallViewModel get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so create returns one shared instance. The nested holder class
   * defers building it until create is first called and relies on JVM class initialization to
   * build it exactly once.
   */
  public static MessageWallViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageWallViewModel newInstance() {
    return new MessageWallViewModel();
  }

  public static final class InstanceHolder {
    private static final MessageWallViewModel_Factory INSTANCE = new MessageWallViewModel_Factory();

    private InstanceHolder() {
    }
  }
}

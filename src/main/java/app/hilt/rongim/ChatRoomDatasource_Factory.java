/*
 * Stateless Dagger factory for InviteViewModelFactory, which needs no dependencies. Each get()
 * builds a new instance, while the factory itself is one shared object from the holder.
 */
package app.hilt.rongim;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class ChatRoomDatasource_Factory implements Factory<InviteViewModelFactory> {
  @Override
  public InviteViewModelFactory get() {
    return newInstance();
  }

  public static ChatRoomDatasource_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Called by get(); never caches its result.
   */
  public static InviteViewModelFactory newInstance() {
    return new InviteViewModelFactory();
  }

  public static final class InstanceHolder {
    public static final ChatRoomDatasource_Factory INSTANCE = new ChatRoomDatasource_Factory();

    public static ChatRoomDatasource_Factory getInstance() {
      return INSTANCE;
    }
  }
}

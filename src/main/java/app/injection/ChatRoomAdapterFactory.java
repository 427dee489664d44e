/*
 * Dagger factory for ChatRoomAdapter with no dependencies: create returns the one factory kept in
 * InstanceHolder, while get and newInstance build a new adapter on each call.
 */
package app.injection;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class ChatRoomAdapterFactory implements Factory<ChatRoomAdapter> {
  @Override
  public ChatRoomAdapter get() {
    return newInstance();
  }

  public static ChatRoomAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChatRoomAdapter newInstance() {
    return new ChatRoomAdapter();
  }

  public static final class InstanceHolder {
    public static final ChatRoomAdapterFactory INSTANCE = new ChatRoomAdapterFactory();

    public static ChatRoomAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}

package app.injection;

import dagger.internal.DaggerGenerated;

import su.e_2;

@DaggerGenerated
public final class ChatRoomAdapterFactory implements e_2<ChatRoomAdapter> {
  @Override
  public ChatRoomAdapter get() {
    // Each get() builds a new ChatRoomAdapter; this factory keeps no instance itself.
    return newInstance();
  }

  public static ChatRoomAdapterFactory create() {
    // The factory is stateless, so one shared instance is returned.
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

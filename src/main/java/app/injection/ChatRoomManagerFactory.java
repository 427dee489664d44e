/*
 * Dagger factory for ChatRoomManager, which takes no constructor arguments: create hands back the
 * single factory kept in InstanceHolder, and get or newInstance construct a new manager every
 * time.
 */
package app.injection;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class ChatRoomManagerFactory implements Factory<ChatRoomManager> {
  @Override
  public ChatRoomManager get() {
    return newInstance();
  }

  public static ChatRoomManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChatRoomManager newInstance() {
    return new ChatRoomManager();
  }

  public static final class InstanceHolder {
    public static final ChatRoomManagerFactory INSTANCE = new ChatRoomManagerFactory();

    public static ChatRoomManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}

package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;

import my.s0_2;

import su.e_2;

import tw.a_2;

@DaggerGenerated
public final class ChatRoomInMemoryDatasourceFactory implements e_2<ChatRoomInMemoryDatasource> {
  public final a_2<s0_2> coroutineScopeProvider;

  public final a_2<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomInMemoryDatasourceFactory(a_2<s0_2> coroutineScopeProvider,
      a_2<ChatRoomManager> chatRoomManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  @Override
  public ChatRoomInMemoryDatasource get() {
    // Both dependencies are fetched again on every get(), and a new datasource is built each time.
    return newInstance(coroutineScopeProvider.get(), chatRoomManagerProvider.get());
  }

  public static ChatRoomInMemoryDatasourceFactory create(
      a_2<s0_2> coroutineScopeProvider,
      a_2<ChatRoomManager> chatRoomManagerProvider) {
    return new ChatRoomInMemoryDatasourceFactory(coroutineScopeProvider, chatRoomManagerProvider);
  }

  /**
   * The argument order follows the ChatRoomInMemoryDatasource constructor: the coroutine scope
   * first, then the manager.
   */
  public static ChatRoomInMemoryDatasource newInstance(s0_2 coroutineScope,
      ChatRoomManager chatRoomManager) {
    return new ChatRoomInMemoryDatasource(coroutineScope, chatRoomManager);
  }
}

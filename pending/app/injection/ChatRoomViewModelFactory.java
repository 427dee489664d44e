package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;
import com.welvidor.rongim.chatroom.ChatRoomViewModel;

import dagger.internal.DaggerGenerated;

import su.e_2;

import tw.a_2;

@DaggerGenerated
public final class ChatRoomViewModelFactory implements e_2<ChatRoomViewModel> {
  public final a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final a_2<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomViewModelFactory(
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<ChatRoomManager> chatRoomManagerProvider) {
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // The datasource is a constructor argument, but the manager is set only after construction.
    // The ChatRoomViewModel constructor must therefore not rely on chatRoomManager.
    ChatRoomViewModel instance = newInstance(chatRoomInMemoryDatasourceProvider.get());
    // This calls the field setter directly instead of creating a ChatRoomViewModelMembersInjector.
    ChatRoomViewModelMembersInjector.injectChatRoomManager(instance, chatRoomManagerProvider.get());
    return instance;
  }

  public static ChatRoomViewModelFactory create(
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<ChatRoomManager> chatRoomManagerProvider) {
    return new ChatRoomViewModelFactory(chatRoomInMemoryDatasourceProvider, chatRoomManagerProvider);
  }

  /**
   * Builds the object without field injection, so callers using only this get no chatRoomManager.
   */
  public static ChatRoomViewModel newInstance(
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    return new ChatRoomViewModel(chatRoomInMemoryDatasource);
  }
}

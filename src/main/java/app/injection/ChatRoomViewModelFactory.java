/*
 * Dagger factory for ChatRoomViewModel that mixes constructor and field injection: the in-memory
 * datasource goes through the constructor, then the ChatRoomManager is written into the new
 * instance's field.
 */
package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;
import com.welvidor.rongim.chatroom.ChatRoomViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatRoomViewModelFactory implements Factory<ChatRoomViewModel> {
  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final Provider<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomViewModelFactory(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<ChatRoomManager> chatRoomManagerProvider) {
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // The view model must exist before its field can be set, so construction comes first;
    // chatRoomManager is still unset while the constructor runs, so the constructor cannot use it.
    ChatRoomViewModel instance = newInstance(chatRoomInMemoryDatasourceProvider.get());
    ChatRoomViewModelMembersInjector.injectChatRoomManager(instance, chatRoomManagerProvider.get());
    return instance;
  }

  public static ChatRoomViewModelFactory create(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<ChatRoomManager> chatRoomManagerProvider) {
    // Only stores the providers; each get call builds a separate view model.
    return new ChatRoomViewModelFactory(chatRoomInMemoryDatasourceProvider, chatRoomManagerProvider);
  }

  public static ChatRoomViewModel newInstance(
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    return new ChatRoomViewModel(chatRoomInMemoryDatasource);
  }
}

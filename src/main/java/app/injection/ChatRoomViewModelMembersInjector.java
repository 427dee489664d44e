/*
 * Dagger members injector for the chatRoomManager field of ChatRoomViewModel. injectMembers
 * resolves the provider and delegates to the static injectChatRoomManager, which
 * ChatRoomViewModelFactory also calls right after constructing a view model, so both routes write
 * the field the same way.
 */
package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatRoomViewModelMembersInjector implements dagger.MembersInjector<ChatRoomViewModel> {
  public final Provider<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomViewModelMembersInjector(Provider<ChatRoomManager> chatRoomManagerProvider) {
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  public static dagger.MembersInjector<ChatRoomViewModel> create(
      Provider<ChatRoomManager> chatRoomManagerProvider) {
    return new ChatRoomViewModelMembersInjector(chatRoomManagerProvider);
  }

  @Override
  public void injectMembers(ChatRoomViewModel instance) {
    injectChatRoomManager(instance, chatRoomManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomViewModel.chatRoomManager")
  public static void injectChatRoomManager(ChatRoomViewModel instance,
      ChatRoomManager chatRoomManager) {
    // A plain field write; calling it again replaces the earlier manager.
    instance.chatRoomManager = chatRoomManager;
  }
}

package app.injection;

import com.welvidor.rongim.chatroom.ChatRoomViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;

@DaggerGenerated
public final class ChatRoomViewModelMembersInjector implements bu.b_2<ChatRoomViewModel> {
  public final a_2<ChatRoomManager> chatRoomManagerProvider;

  public ChatRoomViewModelMembersInjector(a_2<ChatRoomManager> chatRoomManagerProvider) {
    this.chatRoomManagerProvider = chatRoomManagerProvider;
  }

  public static bu.b_2<ChatRoomViewModel> create(
      a_2<ChatRoomManager> chatRoomManagerProvider) {
    return new ChatRoomViewModelMembersInjector(chatRoomManagerProvider);
  }

  @Override
  public void injectMembers(ChatRoomViewModel instance) {
    injectChatRoomManager(instance, chatRoomManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomViewModel.chatRoomManager")
  public static void injectChatRoomManager(ChatRoomViewModel instance,
      ChatRoomManager chatRoomManager) {
    // A direct write from another package, so the field must remain public and keep the name in
    // the annotation.
    instance.chatRoomManager = chatRoomManager;
  }
}

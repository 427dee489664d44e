package app.hilt.rongim;

import com.welvidor.rongim.RongIMViewModel;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.injection.ChatRoomManager;
import bu.b_2;
import tw.a_2;

/**
 * Writes RongIMViewModel.chatRoomManager and chatRoomInMemoryDatasource directly, so both must
 * stay non-private and match the signature strings below.
 */
@DaggerGenerated
public final class RongIMViewModel_MembersInjector implements b_2<RongIMViewModel> {
  public final a_2<ChatRoomManager> chatRoomManagerProvider;

  public final a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public RongIMViewModel_MembersInjector(a_2<ChatRoomManager> chatRoomManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    this.chatRoomManagerProvider = chatRoomManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
  }

  public static b_2<RongIMViewModel> create(
      a_2<ChatRoomManager> chatRoomManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    return new RongIMViewModel_MembersInjector(chatRoomManagerProvider, chatRoomInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(RongIMViewModel instance) {
    // Both providers are asked on each call, so a repeat injection replaces both fields. Neither
    // assignment reads the other, so the order is free.
    injectChatRoomManager(instance, chatRoomManagerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.RongIMViewModel.chatRoomManager")
  public static void injectChatRoomManager(RongIMViewModel instance,
      ChatRoomManager chatRoomManager) {
    instance.chatRoomManager = chatRoomManager;
  }

  /**
   * If this field is renamed in RongIMViewModel, the signature string has to change with it.
   */
  @InjectedFieldSignature("com.welvidor.rongim.RongIMViewModel.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(RongIMViewModel instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }
}

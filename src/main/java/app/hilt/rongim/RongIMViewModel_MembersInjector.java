/*
 * Dagger members injector for RongIMViewModel's chatRoomManager and chatRoomInMemoryDatasource
 * fields. injectMembers pulls one value from each provider and writes it through the static
 * setters. RongIMViewModel_Factory calls those setters directly after construction.
 */
package app.hilt.rongim;

import com.welvidor.rongim.RongIMViewModel;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.injection.ChatRoomManager;
import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class RongIMViewModel_MembersInjector implements MembersInjector<RongIMViewModel> {
  /**
   * Asked once per injectMembers call.
   */
  public final Provider<ChatRoomManager> chatRoomManagerProvider;

  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public RongIMViewModel_MembersInjector(Provider<ChatRoomManager> chatRoomManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    this.chatRoomManagerProvider = chatRoomManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
  }

  public static MembersInjector<RongIMViewModel> create(
      Provider<ChatRoomManager> chatRoomManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    return new RongIMViewModel_MembersInjector(chatRoomManagerProvider, chatRoomInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(RongIMViewModel instance) {
    injectChatRoomManager(instance, chatRoomManagerProvider.get());
    // Runs after chatRoomManager is set, so if the second provider throws, the object has only its
    // first dependency.
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.RongIMViewModel.chatRoomManager")
  public static void injectChatRoomManager(RongIMViewModel instance,
      ChatRoomManager chatRoomManager) {
    // Plain field write that replaces any earlier value, null included.
    instance.chatRoomManager = chatRoomManager;
  }

  @InjectedFieldSignature("com.welvidor.rongim.RongIMViewModel.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(RongIMViewModel instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // Plain field write like injectChatRoomManager.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }
}

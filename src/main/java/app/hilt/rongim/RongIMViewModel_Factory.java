/*
 * Dagger factory that builds RongIMViewModel with its no-argument constructor. It then sets
 * chatRoomManager and chatRoomInMemoryDatasource through the members injector's static setters.
 * Each get() asks both providers once, so whether instances share these objects depends on the
 * providers' scoping.
 */
package app.hilt.rongim;

import com.welvidor.rongim.RongIMViewModel;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;

import app.injection.ChatRoomManager;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class RongIMViewModel_Factory implements Factory<RongIMViewModel> {
  public final Provider<ChatRoomManager> chatRoomManagerProvider;

  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public RongIMViewModel_Factory(Provider<ChatRoomManager> chatRoomManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    this.chatRoomManagerProvider = chatRoomManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
  }

  @Override
  public RongIMViewModel get() {
    // Fields are written only after construction, so the RongIMViewModel constructor cannot rely
    // on either dependency.
    RongIMViewModel instance = newInstance();
    RongIMViewModel_MembersInjector.injectChatRoomManager(instance, chatRoomManagerProvider.get());
    // Done after chatRoomManager; if the first provider throws, this field is never set.
    RongIMViewModel_MembersInjector.injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    return instance;
  }

  public static RongIMViewModel_Factory create(Provider<ChatRoomManager> chatRoomManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    return new RongIMViewModel_Factory(chatRoomManagerProvider, chatRoomInMemoryDatasourceProvider);
  }

  public static RongIMViewModel newInstance() {
    return new RongIMViewModel();
  }
}

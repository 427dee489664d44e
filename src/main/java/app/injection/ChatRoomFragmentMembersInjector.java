/*
 * Dagger members injector that fills four fields of a ChatRoomFragment: the chat room in-memory
 * datasource, the adapter, the user in-memory datasource and the real-cert manager. The four
 * providers are captured at construction; injectMembers pulls one value from each and passes it to
 * a matching static inject method that writes a single field. The static methods can also be
 * called alone, each tagged with the field it writes.
 */
package app.injection;

import app.cert.RealCertManager;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.rongim.chatroom.ChatRoomFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatRoomFragmentMembersInjector implements dagger.MembersInjector<ChatRoomFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call; nothing is cached in this
   * class.
   */
  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final Provider<ChatRoomAdapter> adapterProvider;

  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public ChatRoomFragmentMembersInjector(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<ChatRoomAdapter> adapterProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider) {
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.adapterProvider = adapterProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
  }

  @Override
  public void injectMembers(ChatRoomFragment instance) {
    // Fields are set in this fixed order; if a provider throws, the fields before it stay written
    // and the ones after it stay unset.
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static dagger.MembersInjector<ChatRoomFragment> create(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<ChatRoomAdapter> adapterProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider) {
    return new ChatRoomFragmentMembersInjector(chatRoomInMemoryDatasourceProvider, adapterProvider, userInMemoryDatasourceProvider, realCertStatusManagerProvider);
  }

  /**
   * Writes the field directly from another package, so the field must stay public on
   * ChatRoomFragment.
   */
  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomFragment.adapter")
  public static void injectAdapter(ChatRoomFragment instance, ChatRoomAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(ChatRoomFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  /**
   * The field is named realCertStatusManager but holds a RealCertManager; search by the signature
   * string when renaming either.
   */
  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(ChatRoomFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.rongim.chatroom.ChatRoomFragment.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ChatRoomFragment instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

/*
 * Fills three fields of a ConversationListContainerFragment: a chat-room in-memory datasource, a
 * NetworkState and a user in-memory datasource. The instance holds one Provider per field, and
 * injectMembers asks each provider for a value and hands it to a static setter that assigns the
 * fragment field directly. Those fields must therefore stay non-private and keep the names
 * recorded in the signature annotations. The static setters can also be called on their own to set
 * a single field.
 */
package app.conversationlist;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;
import com.welvidor.rongim.conversationlist.ConversationListContainerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.auth.NetworkState;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationListContainerFragmentMembersInjector implements MembersInjector<ConversationListContainerFragment> {
  /**
   * Providers are held rather than values, so values are drawn at the time of each injectMembers
   * call, not at construction.
   */
  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final Provider<NetworkState> authControllerProvider;

  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public ConversationListContainerFragmentMembersInjector(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  /**
   * Static equivalent of the constructor; the argument order must match it: chat room,
   * NetworkState, user.
   */
  public static MembersInjector<ConversationListContainerFragment> create(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new ConversationListContainerFragmentMembersInjector(chatRoomInMemoryDatasourceProvider, authControllerProvider, userInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(ConversationListContainerFragment instance) {
    // Fields are set in a fixed order: chat room, then auth controller, then user. If a provider's
    // get throws, the later fields stay unset.
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListContainerFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(
      ConversationListContainerFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListContainerFragment.authController")
  public static void injectAuthController(ConversationListContainerFragment instance,
      NetworkState authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListContainerFragment.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ConversationListContainerFragment instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

/*
 * Fills four dependency fields of a SocialContainerFragment from Dagger providers. The providers
 * are captured once, either by the constructor or through the static create factory. Each
 * injectMembers call then takes one value from every provider and hands it to a static per-field
 * setter. Those setters can also be called on their own to set a single field without the others.
 */
package app.inject;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class SocialContainerFragmentMembersInjector implements MembersInjector<SocialContainerFragment> {
  /**
   * Each provider field is final and set only by the constructor, so an injector uses the same
   * four providers for every fragment it fills.
   */
  public final Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider;

  public final Provider<RealCertManager> certStatusManagerProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public final Provider<UserInMemoryDatasource> userDatasourceProvider;

  public SocialContainerFragmentMembersInjector(
      Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      Provider<RealCertManager> certStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<UserInMemoryDatasource> userDatasourceProvider) {
    this.chatRoomDatasourceProvider = chatRoomDatasourceProvider;
    this.certStatusManagerProvider = certStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.userDatasourceProvider = userDatasourceProvider;
  }

  /**
   * Static factory that only calls the constructor; its argument order must match the
   * constructor's.
   */
  public static MembersInjector<SocialContainerFragment> create(
      Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      Provider<RealCertManager> certStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<UserInMemoryDatasource> userDatasourceProvider) {
    return new SocialContainerFragmentMembersInjector(chatRoomDatasourceProvider, certStatusManagerProvider, authControllerProvider, userDatasourceProvider);
  }

  /**
   * Calls get on each provider in a fixed order: chat room, cert manager, login state, then user
   * datasource. Whether get returns a shared or a new object depends on the binding's scope, not
   * on this class.
   */
  @Override
  public void injectMembers(SocialContainerFragment instance) {
    injectChatRoomDatasource(instance, chatRoomDatasourceProvider.get());
    injectCertStatusManager(instance, certStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectUserDatasource(instance, userDatasourceProvider.get());
  }

  /**
   * The annotation string names the exact target field. The setter writes that field directly, so
   * the field must stay accessible from this package under this name.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialContainerFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomDatasource(SocialContainerFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialContainerFragment.realCertStatusManager")
  public static void injectCertStatusManager(SocialContainerFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialContainerFragment.authController")
  public static void injectAuthController(SocialContainerFragment instance,
      LoginStateHolder authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialContainerFragment.userInMemoryDatasource")
  public static void injectUserDatasource(SocialContainerFragment instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

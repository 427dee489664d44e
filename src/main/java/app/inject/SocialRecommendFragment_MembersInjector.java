/*
 * Fills three fields of a SocialRecommendFragment from providers: the chat room data source, the
 * cert manager and the login state holder. injectMembers pulls one value from each provider per
 * call and hands it to a matching static setter. The setters can also be called directly with
 * values already in hand.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
public final class SocialRecommendFragment_MembersInjector implements MembersInjector<SocialRecommendFragment> {
  /**
   * Named differently from its constructor parameter, but holds the same provider that the
   * chatRoomInMemoryDatasource field is filled from.
   */
  public final Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public SocialRecommendFragment_MembersInjector(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    this.chatRoomDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<SocialRecommendFragment> create(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    return new SocialRecommendFragment_MembersInjector(chatRoomInMemoryDatasourceProvider, realCertStatusManagerProvider, authControllerProvider);
  }

  @Override
  public void injectMembers(SocialRecommendFragment instance) {
    // Fields are set in this order; if a later provider throws, the earlier fields stay assigned
    // and the rest keep their old values.
    injectChatRoomInMemoryDatasource(instance, chatRoomDatasourceProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(SocialRecommendFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // Plain field writes with no null checks, so the target fields must be accessible from
    // app.inject.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(SocialRecommendFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.authController")
  public static void injectAuthController(SocialRecommendFragment instance,
      LoginStateHolder authController) {
    // The authController field receives the LoginStateHolder from authControllerProvider.
    instance.authController = authController;
  }
}

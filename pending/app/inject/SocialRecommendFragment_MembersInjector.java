package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import tw.a_2;
import bu.b_2;

/**
 * Sets the three injected fields of SocialRecommendFragment. Each injectMembers call calls get()
 * once on each field below.
 */
@DaggerGenerated
public final class SocialRecommendFragment_MembersInjector implements b_2<SocialRecommendFragment> {
  public final a_2<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider;

  public final a_2<RealCertManager> realCertStatusManagerProvider;

  public final a_2<LoginStateHolder> authControllerProvider;

  /**
   * The first parameter is stored in chatRoomDatasourceProvider. The names differ, but they hold
   * the same value.
   */
  public SocialRecommendFragment_MembersInjector(
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<RealCertManager> realCertStatusManagerProvider,
      a_2<LoginStateHolder> authControllerProvider) {
    this.chatRoomDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static b_2<SocialRecommendFragment> create(
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<RealCertManager> realCertStatusManagerProvider,
      a_2<LoginStateHolder> authControllerProvider) {
    return new SocialRecommendFragment_MembersInjector(chatRoomInMemoryDatasourceProvider, realCertStatusManagerProvider, authControllerProvider);
  }

  @Override
  public void injectMembers(SocialRecommendFragment instance) {
    // Fields are set in this order. If a get() throws, the fields after it stay unset.
    injectChatRoomInMemoryDatasource(instance, chatRoomDatasourceProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  /**
   * The string must match the target field's class and name, and must change if the field is
   * renamed.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(SocialRecommendFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // The assignment crosses packages, so the target field must stay public. The method needs no
    // injector instance.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(SocialRecommendFragment instance,
      RealCertManager realCertStatusManager) {
    // The same public-field rule applies to realCertStatusManager.
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment.authController")
  public static void injectAuthController(SocialRecommendFragment instance,
      LoginStateHolder authController) {
    // The same public-field rule applies to authController.
    instance.authController = authController;
  }
}

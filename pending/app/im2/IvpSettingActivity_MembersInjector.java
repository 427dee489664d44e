package app.im2;

import app.auth.ImConnectionManager;
import app.mainpage.LoginStateHolder;

import com.welvidor.natives.ivp.IvpSettingActivity;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import bu.b_2;
import tw.a_2;

/**
 * Writes straight into IvpSettingActivity's fields, so those fields must stay non-private and keep
 * the names given in the signatures below.
 */
@DaggerGenerated
public final class IvpSettingActivity_MembersInjector implements b_2<IvpSettingActivity> {
  public final a_2<ImConnectionManager> imConnectManagerProvider;

  public final a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final a_2<LoginStateHolder> authControllerProvider;

  public IvpSettingActivity_MembersInjector(
      a_2<ImConnectionManager> imConnectManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<LoginStateHolder> authControllerProvider) {
    this.imConnectManagerProvider = imConnectManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static b_2<IvpSettingActivity> create(
      a_2<ImConnectionManager> imConnectManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      a_2<LoginStateHolder> authControllerProvider) {
    return new IvpSettingActivity_MembersInjector(imConnectManagerProvider, chatRoomInMemoryDatasourceProvider, authControllerProvider);
  }

  @Override
  public void injectMembers(IvpSettingActivity instance) {
    injectImConnectManager(instance, imConnectManagerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.imConnectManager")
  public static void injectImConnectManager(IvpSettingActivity instance,
      ImConnectionManager imConnectManager) {
    instance.imConnectManager = imConnectManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(IvpSettingActivity instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  /**
   * The field is called authController but holds a LoginStateHolder. The signature string follows
   * the field name, not the type, and must change with any rename.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.authController")
  public static void injectAuthController(IvpSettingActivity instance,
      LoginStateHolder authController) {
    instance.authController = authController;
  }
}

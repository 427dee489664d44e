/*
 * Dagger members injector for IvpSettingActivity's three injected fields: imConnectManager,
 * chatRoomInMemoryDatasource and authController. injectMembers asks each provider once per call
 * and writes each value through a static setter, in declaration order. The static setters can also
 * be called directly with values that component code already holds.
 */
package app.im2;

import app.auth.ImConnectionManager;
import app.mainpage.LoginStateHolder;

import com.welvidor.natives.ivp.IvpSettingActivity;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class IvpSettingActivity_MembersInjector implements MembersInjector<IvpSettingActivity> {
  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  /**
   * Supplies a LoginStateHolder for the field named authController.
   */
  public final Provider<LoginStateHolder> authControllerProvider;

  public IvpSettingActivity_MembersInjector(
      Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    this.imConnectManagerProvider = imConnectManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<IvpSettingActivity> create(
      Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider) {
    return new IvpSettingActivity_MembersInjector(imConnectManagerProvider, chatRoomInMemoryDatasourceProvider, authControllerProvider);
  }

  @Override
  public void injectMembers(IvpSettingActivity instance) {
    // Fields are filled in this order; if a later provider throws, the earlier fields stay set.
    injectImConnectManager(instance, imConnectManagerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.imConnectManager")
  public static void injectImConnectManager(IvpSettingActivity instance,
      ImConnectionManager imConnectManager) {
    // Plain field write that replaces any earlier value, null included.
    instance.imConnectManager = imConnectManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(IvpSettingActivity instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // Plain field write.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.IvpSettingActivity.authController")
  public static void injectAuthController(IvpSettingActivity instance,
      LoginStateHolder authController) {
    // Stores the LoginStateHolder under the name authController.
    instance.authController = authController;
  }
}

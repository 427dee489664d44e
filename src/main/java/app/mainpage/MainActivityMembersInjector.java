/*
 * Fills nine fields of a MainActivity from providers given at construction. injectMembers reads
 * each provider in declaration order and passes the value to a matching static setter. The setters
 * are public and static, so a single field can be set without an injector instance. The only state
 * here is the set of final provider references.
 */
package app.mainpage;

import com.welvidor.ivp.core.data.dao.AVOrderDao;
import com.welvidor.natives.ivp.OneTimeTaskManager;
import com.welvidor.natives.ivp.mainpage.MainActivity;
import com.welvidor.natives.ivp.task.TaskPointDatasource;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.auth.ImConnectionManager;

import app.cert.RealCertManager;

import app.hilt.rongim.InviteViewModelFactory;

import notification2.ForegroundNotificationController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call fetches its instances at
   * that moment. Whether those instances are new or shared depends on each provider's scope.
   */
  public final Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider;

  /**
   * Every provider field follows the same pattern: final, set once in the constructor, and read
   * only inside injectMembers.
   */
  public final Provider<AVOrderDao> orderDaoProvider;

  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public final Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider;

  public final Provider<OneTimeTaskManager> oneTimeTaskManagerProvider;

  public final Provider<TaskPointDatasource> taskPointDatasourceProvider;

  /**
   * Parameter order decides which provider feeds which field, and create forwards its arguments in
   * exactly this order.
   */
  public MainActivityMembersInjector(
      Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
      Provider<AVOrderDao> orderDaoProvider, Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider,
      Provider<OneTimeTaskManager> oneTimeTaskManagerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    this.heartbeatViewModelFactoryProvider = heartbeatViewModelFactoryProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.foregroundNotificationServiceManagerProvider = foregroundNotificationServiceManagerProvider;
    this.oneTimeTaskManagerProvider = oneTimeTaskManagerProvider;
    this.taskPointDatasourceProvider = taskPointDatasourceProvider;
  }

  /**
   * Same as calling the constructor. Nothing is cached, so each call returns a separate injector.
   */
  public static MembersInjector<MainActivity> create(
      Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
      Provider<AVOrderDao> orderDaoProvider, Provider<ImConnectionManager> imConnectManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider,
      Provider<OneTimeTaskManager> oneTimeTaskManagerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    return new MainActivityMembersInjector(heartbeatViewModelFactoryProvider, orderDaoProvider, imConnectManagerProvider, chatRoomInMemoryDatasourceProvider, realCertStatusManagerProvider, authControllerProvider, foregroundNotificationServiceManagerProvider, oneTimeTaskManagerProvider, taskPointDatasourceProvider);
  }

  /**
   * Calls get on all nine providers even when fields are already set. Calling this twice replaces
   * every field with what the providers return the second time.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is read just before its own assignment. If one provider throws, the fields
    // assigned before it stay set and the later fields keep their previous values.
    injectHeartbeatViewModelFactory(instance, heartbeatViewModelFactoryProvider.get());
    injectOrderDao(instance, orderDaoProvider.get());
    injectImConnectManager(instance, imConnectManagerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    // The field named authController receives a LoginStateHolder, the type that
    // AuthControllerFactory builds from a NetworkState.
    injectAuthController(instance, authControllerProvider.get());
    injectForegroundNotificationServiceManager(instance, foregroundNotificationServiceManagerProvider.get());
    injectOneTimeTaskManager(instance, oneTimeTaskManagerProvider.get());
    injectTaskPointDatasource(instance, taskPointDatasourceProvider.get());
  }

  /**
   * The annotation names the field this setter writes. That field must be public, because
   * MainActivity is in a different package.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.heartbeatViewModelFactory")
  public static void injectHeartbeatViewModelFactory(MainActivity instance,
      InviteViewModelFactory heartbeatViewModelFactory) {
    // Plain assignment with no null check, so a null returned by a provider is stored as is.
    instance.heartbeatViewModelFactory = heartbeatViewModelFactory;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.orderDao")
  public static void injectOrderDao(MainActivity instance, AVOrderDao orderDao) {
    instance.orderDao = orderDao;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.imConnectManager")
  public static void injectImConnectManager(MainActivity instance,
      ImConnectionManager imConnectManager) {
    instance.imConnectManager = imConnectManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(MainActivity instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.realCertStatusManager")
  public static void injectRealCertStatusManager(MainActivity instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.authController")
  public static void injectAuthController(MainActivity instance, LoginStateHolder authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.foregroundNotificationServiceManager")
  public static void injectForegroundNotificationServiceManager(MainActivity instance,
      ForegroundNotificationController foregroundNotificationServiceManager) {
    instance.foregroundNotificationServiceManager = foregroundNotificationServiceManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.oneTimeTaskManager")
  public static void injectOneTimeTaskManager(MainActivity instance,
      OneTimeTaskManager oneTimeTaskManager) {
    instance.oneTimeTaskManager = oneTimeTaskManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.MainActivity.taskPointDatasource")
  public static void injectTaskPointDatasource(MainActivity instance,
      TaskPointDatasource taskPointDatasource) {
    // Last of the nine setters. Adding a field needs a new provider field, a parameter in both the
    // constructor and create, a get call in injectMembers, and a setter like this one.
    instance.taskPointDatasource = taskPointDatasource;
  }
}

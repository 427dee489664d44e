/*
 * Fills three fields of a StateContainerFragment from providers: a RealCertManager, a
 * LoginStateHolder and a ChatRoomInMemoryDatasource. create or the constructor stores the
 * providers, and each injectMembers call asks every provider once and hands the results to the
 * static inject methods in that fixed order. The static methods write a single field each and can
 * be called on their own with a value already at hand.
 */
package ralsania;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;

import com.welvidor.natives.ivp.ralsania.StateContainerFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class StateContainerFragment_MembersInjector implements dagger.MembersInjector<StateContainerFragment> {
  public final javax.inject.Provider<RealCertManager> realCertStatusManagerProvider;

  public final javax.inject.Provider<LoginStateHolder> authControllerProvider;

  public final javax.inject.Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public StateContainerFragment_MembersInjector(
      javax.inject.Provider<RealCertManager> realCertStatusManagerProvider,
      javax.inject.Provider<LoginStateHolder> authControllerProvider,
      javax.inject.Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
  }

  /**
   * The result is returned as the dagger.MembersInjector interface, so callers depend only on injectMembers.
   */
  public static dagger.MembersInjector<StateContainerFragment> create(
      javax.inject.Provider<RealCertManager> realCertStatusManagerProvider,
      javax.inject.Provider<LoginStateHolder> authControllerProvider,
      javax.inject.Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider) {
    return new StateContainerFragment_MembersInjector(realCertStatusManagerProvider, authControllerProvider, chatRoomInMemoryDatasourceProvider);
  }

  @Override
  public void injectMembers(StateContainerFragment instance) {
    // Each call pulls fresh values from the providers, so injecting twice may replace the fields
    // with other instances, depending on each provider's binding.
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
  }

  /**
   * The annotation names the exact target field, so renaming the field in StateContainerFragment
   * must be matched here.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.StateContainerFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(StateContainerFragment instance,
      RealCertManager realCertStatusManager) {
    // The field is assigned directly from another package, so it has to stay public.
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.StateContainerFragment.authController")
  public static void injectAuthController(StateContainerFragment instance,
      LoginStateHolder authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.ralsania.StateContainerFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(StateContainerFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }
}

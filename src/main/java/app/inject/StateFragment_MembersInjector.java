/*
 * Fills the chat room data source and cert manager fields of a StateFragment. injectMembers takes
 * one value from each provider per call, in that order, and passes each to its static setter. If
 * the second provider throws, the first field is already set.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.StateFragment;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.cert.RealCertManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
public final class StateFragment_MembersInjector implements MembersInjector<StateFragment> {
  /**
   * Each injectMembers call asks this provider for a value; sharing across calls depends on the
   * binding, not on this class.
   */
  public final Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public StateFragment_MembersInjector(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider) {
    this.chatRoomInMemoryDatasourceProvider = chatRoomInMemoryDatasourceProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
  }

  public static MembersInjector<StateFragment> create(
      Provider<ChatRoomInMemoryDatasource> chatRoomInMemoryDatasourceProvider,
      Provider<RealCertManager> realCertStatusManagerProvider) {
    return new StateFragment_MembersInjector(chatRoomInMemoryDatasourceProvider, realCertStatusManagerProvider);
  }

  @Override
  public void injectMembers(StateFragment instance) {
    // Called in this order, so the chat room data source is always assigned before the cert
    // manager is requested.
    injectChatRoomInMemoryDatasource(instance, chatRoomInMemoryDatasourceProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.StateFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomInMemoryDatasource(StateFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    // Direct writes without null checks, so these fields must be accessible from app.inject.
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.StateFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(StateFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }
}

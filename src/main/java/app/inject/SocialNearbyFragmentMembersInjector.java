/*
 * Fills five dependency fields of a SocialNearbyFragment, including its SharedPreferences, from
 * Dagger providers. The constructor, or the create factory that wraps it, stores one provider per
 * field. injectMembers later asks every provider for a value and passes each value to the matching
 * static setter. Each setter writes one field directly, so a caller can also set a single
 * dependency without building the injector.
 */
package app.inject;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment;
import com.welvidor.natives.ivp.task.TaskPointDatasource;
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource;

import app.cert.RealCertManager;
import app.mainpage.LoginStateHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class SocialNearbyFragmentMembersInjector implements MembersInjector<SocialNearbyFragment> {
  /**
   * Holds the provider for the fragment's sp field; like the other four providers, it is final and
   * fixed for the injector's lifetime.
   */
  public final Provider<SharedPreferences> spProvider;

  public final Provider<RealCertManager> certStatusManagerProvider;

  public final Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider;

  public final Provider<LoginStateHolder> authControllerProvider;

  public final Provider<TaskPointDatasource> taskPointDatasourceProvider;

  public SocialNearbyFragmentMembersInjector(Provider<SharedPreferences> spProvider,
      Provider<RealCertManager> certStatusManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    this.spProvider = spProvider;
    this.certStatusManagerProvider = certStatusManagerProvider;
    this.chatRoomDatasourceProvider = chatRoomDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
    this.taskPointDatasourceProvider = taskPointDatasourceProvider;
  }

  /**
   * Forwards its five arguments unchanged to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SocialNearbyFragment> create(
      Provider<SharedPreferences> spProvider, Provider<RealCertManager> certStatusManagerProvider,
      Provider<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      Provider<LoginStateHolder> authControllerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    return new SocialNearbyFragmentMembersInjector(spProvider, certStatusManagerProvider, chatRoomDatasourceProvider, authControllerProvider, taskPointDatasourceProvider);
  }

  /**
   * Values are requested and assigned one field at a time, in declaration order: preferences, cert
   * manager, chat room, login state, task points. If a provider throws, the earlier fields stay
   * assigned and the fields after it are left unset.
   */
  @Override
  public void injectMembers(SocialNearbyFragment instance) {
    injectSharedPreferences(instance, spProvider.get());
    injectCertStatusManager(instance, certStatusManagerProvider.get());
    injectChatRoomDatasource(instance, chatRoomDatasourceProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectTaskPointDatasource(instance, taskPointDatasourceProvider.get());
  }

  /**
   * The annotation records the fully qualified target field name. Renaming sp on the fragment, or
   * making it inaccessible from this package, would break this direct assignment.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.sp")
  public static void injectSharedPreferences(SocialNearbyFragment instance,
      SharedPreferences sp) {
    instance.sp = sp;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.realCertStatusManager")
  public static void injectCertStatusManager(SocialNearbyFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.chatRoomInMemoryDatasource")
  public static void injectChatRoomDatasource(SocialNearbyFragment instance,
      ChatRoomInMemoryDatasource chatRoomInMemoryDatasource) {
    instance.chatRoomInMemoryDatasource = chatRoomInMemoryDatasource;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.authController")
  public static void injectAuthController(SocialNearbyFragment instance,
      LoginStateHolder authController) {
    instance.authController = authController;
  }

  /**
   * Assigns the task point datasource last. No null check is made, so whatever the provider
   * returned is stored as is.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.taskPointDatasource")
  public static void injectTaskPointDatasource(SocialNearbyFragment instance,
      TaskPointDatasource taskPointDatasource) {
    instance.taskPointDatasource = taskPointDatasource;
  }
}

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
import tw.a_2;

/**
 * Assigns five fields of SocialNearbyFragment directly. Each field must stay non-private and match
 * the field path in its InjectedFieldSignature.
 */
@DaggerGenerated
public final class SocialNearbyFragmentMembersInjector implements MembersInjector<SocialNearbyFragment> {
  public final a_2<SharedPreferences> spProvider;

  public final a_2<RealCertManager> certStatusManagerProvider;

  public final a_2<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider;

  public final a_2<LoginStateHolder> authControllerProvider;

  public final a_2<TaskPointDatasource> taskPointDatasourceProvider;

  /**
   * create uses the same parameter order, so callers must pass the providers in this order.
   */
  public SocialNearbyFragmentMembersInjector(a_2<SharedPreferences> spProvider,
      a_2<RealCertManager> certStatusManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      a_2<LoginStateHolder> authControllerProvider,
      a_2<TaskPointDatasource> taskPointDatasourceProvider) {
    this.spProvider = spProvider;
    this.certStatusManagerProvider = certStatusManagerProvider;
    this.chatRoomDatasourceProvider = chatRoomDatasourceProvider;
    this.authControllerProvider = authControllerProvider;
    this.taskPointDatasourceProvider = taskPointDatasourceProvider;
  }

  public static MembersInjector<SocialNearbyFragment> create(
      a_2<SharedPreferences> spProvider, a_2<RealCertManager> certStatusManagerProvider,
      a_2<ChatRoomInMemoryDatasource> chatRoomDatasourceProvider,
      a_2<LoginStateHolder> authControllerProvider,
      a_2<TaskPointDatasource> taskPointDatasourceProvider) {
    return new SocialNearbyFragmentMembersInjector(spProvider, certStatusManagerProvider, chatRoomDatasourceProvider, authControllerProvider, taskPointDatasourceProvider);
  }

  /**
   * Reads the providers in declaration order, one get() each per call. Running it again replaces
   * every field.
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
   * The sp field receives whatever SharedPreferences the provider yields. A rename of the field
   * must also be made in the annotation path.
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

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment.taskPointDatasource")
  public static void injectTaskPointDatasource(SocialNearbyFragment instance,
      TaskPointDatasource taskPointDatasource) {
    instance.taskPointDatasource = taskPointDatasource;
  }
}

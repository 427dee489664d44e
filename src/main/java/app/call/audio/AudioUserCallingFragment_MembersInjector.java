/*
 * Fills the two injected fields of AudioUserCallingFragment. injectMembers pulls an
 * InviteViewModelFactory and then a WeltaRixDao from their providers at call time. It writes each
 * one through its own static setter. The setters write fields of a class in another package, so
 * those fields must stay public.
 */
package app.call.audio;

import com.welvidor.ivp.core.data.dao.WeltaRixDao;
import com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.hilt.rongim.InviteViewModelFactory;

import dagger.MembersInjector;

@DaggerGenerated
public final class AudioUserCallingFragment_MembersInjector implements MembersInjector<AudioUserCallingFragment> {
  /**
   * Both providers are stored unresolved. Nothing is fetched until injectMembers runs, and each
   * run fetches again.
   */
  public final javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider;

  public final javax.inject.Provider<WeltaRixDao> giftDaoProvider;

  public AudioUserCallingFragment_MembersInjector(
      javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
      javax.inject.Provider<WeltaRixDao> giftDaoProvider) {
    this.heartbeatViewModelFactoryProvider = heartbeatViewModelFactoryProvider;
    this.giftDaoProvider = giftDaoProvider;
  }

  public static MembersInjector<AudioUserCallingFragment> create(
      javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
      javax.inject.Provider<WeltaRixDao> giftDaoProvider) {
    return new AudioUserCallingFragment_MembersInjector(heartbeatViewModelFactoryProvider, giftDaoProvider);
  }

  @Override
  public void injectMembers(AudioUserCallingFragment instance) {
    // The factory is fetched and set before the DAO, so if the DAO provider throws, the factory
    // field is already set.
    injectHeartbeatViewModelFactory(instance, heartbeatViewModelFactoryProvider.get());
    injectGiftDao(instance, giftDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment.heartbeatViewModelFactory")
  public static void injectHeartbeatViewModelFactory(AudioUserCallingFragment instance,
      InviteViewModelFactory heartbeatViewModelFactory) {
    instance.heartbeatViewModelFactory = heartbeatViewModelFactory;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment.giftDao")
  public static void injectGiftDao(AudioUserCallingFragment instance, WeltaRixDao giftDao) {
    // Each static setter can also be called alone to set one field without touching the other.
    instance.giftDao = giftDao;
  }
}

/*
 * Fills the one injected field of AudioCallingActivity. injectMembers asks the provider for a
 * ForegroundNotificationController at call time and writes it straight into the activity through
 * the static setter. That setter can also be called on its own.
 */
package app.call.audio;

import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import notification2.ForegroundNotificationController;

import dagger.MembersInjector;

@DaggerGenerated
public final class AudioCallingActivity_MembersInjector implements MembersInjector<AudioCallingActivity> {
  /**
   * Kept as a Provider, so the instance is resolved on each injectMembers call rather than when
   * this injector is built.
   */
  public final javax.inject.Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider;

  public AudioCallingActivity_MembersInjector(
      javax.inject.Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider) {
    this.foregroundNotificationServiceManagerProvider = foregroundNotificationServiceManagerProvider;
  }

  public static MembersInjector<AudioCallingActivity> create(
      javax.inject.Provider<ForegroundNotificationController> foregroundNotificationServiceManagerProvider) {
    return new AudioCallingActivity_MembersInjector(foregroundNotificationServiceManagerProvider);
  }

  @Override
  public void injectMembers(AudioCallingActivity instance) {
    injectForegroundNotificationServiceManager(instance, foregroundNotificationServiceManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.calling.AudioCallingActivity.foregroundNotificationServiceManager")
  public static void injectForegroundNotificationServiceManager(AudioCallingActivity instance,
      ForegroundNotificationController foregroundNotificationServiceManager) {
    // A plain field write into a class in another package, so the target field must stay public
    // for this to compile.
    instance.foregroundNotificationServiceManager = foregroundNotificationServiceManager;
  }
}

/*
 * Dagger members injector that fills VideoCallActivity's authController field with a NetworkState.
 * injectMembers takes a value from the provider at injection time and hands it to
 * injectAuthController, which just assigns the field. create() wraps the provider.
 */
package app.videocall.inject;

import com.welvidor.natives.ivp.audio.video.VideoCallActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.auth.NetworkState;

@DaggerGenerated
public final class VideoCallActivityMembersInjector implements dagger.MembersInjector<VideoCallActivity> {
	public final javax.inject.Provider<NetworkState> authControllerProvider;

	public VideoCallActivityMembersInjector(javax.inject.Provider<NetworkState> authControllerProvider) {
		this.authControllerProvider = authControllerProvider;
	}

	public static dagger.MembersInjector<VideoCallActivity> create(
			javax.inject.Provider<NetworkState> authControllerProvider) {
		return new VideoCallActivityMembersInjector(authControllerProvider);
	}

	@Override
	public void injectMembers(VideoCallActivity instance) {
		injectAuthController(instance, authControllerProvider.get());
	}

	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallActivity.authController")
	public static void injectAuthController(VideoCallActivity instance,
			NetworkState authController) {
		// Static, so it can be called without an injector instance; it overwrites any value
		// already in the field.
		instance.authController = authController;
	}
}

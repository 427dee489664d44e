/*
 * Dagger members injector that fills five fields of VideoCallFragment. The constructor or create()
 * stores one provider per field. injectMembers then pulls a value from each provider and passes it
 * to the matching static inject method, which assigns the field directly. Nothing is cached here,
 * so each injection asks every provider again.
 */
package app.videocall.inject;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.ivp.core.data.dao.WeltaRixDao;
import com.welvidor.natives.ivp.audio.video.VideoCallFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import kotlinx.coroutines.CoroutineScope;

import app.cert.RealCertManager;

import app.hilt.rongim.InviteViewModelFactory;

@DaggerGenerated
public final class VideoCallFragmentMembersInjector implements dagger.MembersInjector<VideoCallFragment> {
	/**
	 * Providers are kept rather than values, so nothing is resolved until injectMembers runs.
	 */
	public final javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider;

	public final javax.inject.Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

	public final javax.inject.Provider<RealCertManager> realCertStatusManagerProvider;

	public final javax.inject.Provider<CoroutineScope> appScopeProvider;

	public final javax.inject.Provider<WeltaRixDao> giftDaoProvider;

	/**
	 * Parameter order matches create() and the order of field injection below.
	 */
	public VideoCallFragmentMembersInjector(
			javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
			javax.inject.Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
			javax.inject.Provider<RealCertManager> realCertStatusManagerProvider,
			javax.inject.Provider<CoroutineScope> appScopeProvider, javax.inject.Provider<WeltaRixDao> giftDaoProvider) {
		this.heartbeatViewModelFactoryProvider = heartbeatViewModelFactoryProvider;
		this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
		this.realCertStatusManagerProvider = realCertStatusManagerProvider;
		this.appScopeProvider = appScopeProvider;
		this.giftDaoProvider = giftDaoProvider;
	}

	@Override
	public void injectMembers(VideoCallFragment instance) {
		// Fields are set in this fixed order; if a provider's get() throws, that field and the
		// ones after it stay unset while the earlier ones keep their values.
		injectHeartbeatViewModelFactory(instance, heartbeatViewModelFactoryProvider.get());
		injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
		injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
		injectAppScope(instance, appScopeProvider.get());
		injectGiftDao(instance, giftDaoProvider.get());
	}

	public static dagger.MembersInjector<VideoCallFragment> create(
			javax.inject.Provider<InviteViewModelFactory> heartbeatViewModelFactoryProvider,
			javax.inject.Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
			javax.inject.Provider<RealCertManager> realCertStatusManagerProvider,
			javax.inject.Provider<CoroutineScope> appScopeProvider, javax.inject.Provider<WeltaRixDao> giftDaoProvider) {
		// Returns a new injector on every call; no instance is shared.
		return new VideoCallFragmentMembersInjector(heartbeatViewModelFactoryProvider, userInMemoryDatasourceProvider, realCertStatusManagerProvider, appScopeProvider, giftDaoProvider);
	}

	/**
	 * The signature string names the target field by its full path, and each method below follows
	 * the same pattern.
	 */
	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallFragment.heartbeatViewModelFactory")
	public static void injectHeartbeatViewModelFactory(VideoCallFragment instance,
			InviteViewModelFactory heartbeatViewModelFactory) {
		// Each static setter overwrites its field, so a second injectMembers call replaces all
		// five values with whatever the providers return then.
		instance.heartbeatViewModelFactory = heartbeatViewModelFactory;
	}

	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallFragment.userInMemoryDatasource")
	public static void injectUserInMemoryDatasource(VideoCallFragment instance,
			UserInMemoryDatasource userInMemoryDatasource) {
		instance.userInMemoryDatasource = userInMemoryDatasource;
	}

	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallFragment.realCertStatusManager")
	public static void injectRealCertStatusManager(VideoCallFragment instance,
			RealCertManager realCertStatusManager) {
		instance.realCertStatusManager = realCertStatusManager;
	}

	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallFragment.appScope")
	public static void injectAppScope(VideoCallFragment instance, CoroutineScope appScope) {
		instance.appScope = appScope;
	}

	@InjectedFieldSignature("com.welvidor.natives.ivp.audio.video.VideoCallFragment.giftDao")
	public static void injectGiftDao(VideoCallFragment instance, WeltaRixDao giftDao) {
		instance.giftDao = giftDao;
	}
}

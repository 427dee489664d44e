/*
 * Dagger factory that supplies the view model key string from RequiredInfoViewModelKeyModule. It
 * holds no state, so one shared instance serves every caller.
 */
package app.login.inject;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

@DaggerGenerated
public final class RequiredInfoViewModelKeyProvider implements Factory<String> {
	@Override
	public String get() {
		return provideKey();
	}

	public static RequiredInfoViewModelKeyProvider create() {
		return InstanceHolder.getInstance();
	}

	public static String provideKey() {
		// Throws NullPointerException if the module method returns null, instead of passing null
		// on.
		return dagger.internal.Preconditions.checkNotNullFromProvides(RequiredInfoViewModelModule.RequiredInfoViewModelKeyModule.provideKey());
	}

	public static final class InstanceHolder {
		public static final RequiredInfoViewModelKeyProvider INSTANCE = new RequiredInfoViewModelKeyProvider();

		public static RequiredInfoViewModelKeyProvider getInstance() {
			return INSTANCE;
		}
	}
}

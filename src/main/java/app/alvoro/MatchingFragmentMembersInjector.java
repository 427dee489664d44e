/*
 * Fills MatchingFragment's sharedPreferences field. injectMembers asks the provider for a value on
 * each call and hands it to the static setter, which callers can also use directly with a ready
 * value.
 */
package app.alvoro;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.audio.matching.MatchingFragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MatchingFragmentMembersInjector implements MembersInjector<MatchingFragment> {
    public final Provider<SharedPreferences> spProvider;

    public MatchingFragmentMembersInjector(Provider<SharedPreferences> spProvider) {
        this.spProvider = spProvider;
    }

    public static MembersInjector<MatchingFragment> create(Provider<SharedPreferences> spProvider) {
        return new MatchingFragmentMembersInjector(spProvider);
    }

    @Override
    public void injectMembers(MatchingFragment instance) {
        // The provider is queried on every injection, so its scoping decides whether separate
        // fragments share one SharedPreferences.
        injectSp(instance, spProvider.get());
    }

    /**
     * The annotation names the target field in full; the setter writes that field directly, so it
     * must be visible from this package.
     */
    @InjectedFieldSignature("com.welvidor.natives.ivp.audio.matching.MatchingFragment.sharedPreferences")
    public static void injectSp(MatchingFragment instance, SharedPreferences sp) {
        instance.sharedPreferences = sp;
    }
}

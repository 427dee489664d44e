/*
 * Fills UserMatchingActivity's sp field. injectMembers asks the provider for a value on each call
 * and passes it to the static setter, which can also be called directly with a ready value.
 */
package app.alvoro;

import android.content.SharedPreferences;

import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class UserMatchingActivityMembersInjector implements MembersInjector<UserMatchingActivity> {
  public final Provider<SharedPreferences> spProvider;

  public UserMatchingActivityMembersInjector(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<UserMatchingActivity> create(Provider<SharedPreferences> spProvider) {
    return new UserMatchingActivityMembersInjector(spProvider);
  }

  @Override
  public void injectMembers(UserMatchingActivity instance) {
    // The provider is queried on every injection, so its scoping decides whether separate
    // activities share one instance.
    injectSp(instance, spProvider.get());
  }

  /**
   * The annotation names the target field in full; the setter assigns it directly, so it must be
   * visible from this package.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.audio.matching.UserMatchingActivity.sp")
  public static void injectSp(UserMatchingActivity instance, SharedPreferences sp) {
    instance.sp = sp;
  }
}

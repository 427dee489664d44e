/*
 * Injects the activity's SharedPreferences field sp. injectMembers asks spProvider for the
 * preferences and passes them to injectSp, which writes the field directly and so needs it
 * non-private.
 */
package com.welvidor.natives.ivp.teenager;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class TeenagerPwdActivity_MembersInjector implements MembersInjector<TeenagerPwdActivity> {
  private final Provider<SharedPreferences> spProvider;

  public TeenagerPwdActivity_MembersInjector(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<TeenagerPwdActivity> create(Provider<SharedPreferences> spProvider) {
    // Returns a new injector on each call, holding only the provider.
    return new TeenagerPwdActivity_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(TeenagerPwdActivity instance) {
    injectSp(instance, spProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.teenager.TeenagerPwdActivity.sp")
  public static void injectSp(TeenagerPwdActivity instance, SharedPreferences sp) {
    instance.sp = sp;
  }
}

/*
 * Dagger members injector for RemarkActivity. injectMembers takes one RemarkViewModelFactory from
 * its provider and stores it in the activity's remarkVMFactory field through the static
 * injectRemarkVMFactory, which other generated code can also call with a factory it already holds.
 */
package com.welvidor.natives.ivp.profile.remark;

import com.welvidor.natives.ivp.profile.remark.RemarkViewModel.RemarkViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class RemarkActivity_MembersInjector implements MembersInjector<RemarkActivity> {
  private final Provider<RemarkViewModelFactory> remarkVMFactoryProvider;

  public RemarkActivity_MembersInjector(Provider<RemarkViewModelFactory> remarkVMFactoryProvider) {
    this.remarkVMFactoryProvider = remarkVMFactoryProvider;
  }

  public static MembersInjector<RemarkActivity> create(Provider<RemarkViewModelFactory> remarkVMFactoryProvider) {
    return new RemarkActivity_MembersInjector(remarkVMFactoryProvider);
  }

  @Override
  public void injectMembers(RemarkActivity instance) {
    // The provider is asked once per injection, and whether the same factory comes back each time
    // depends on its binding's scope.
    injectRemarkVMFactory(instance, remarkVMFactoryProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.remark.RemarkActivity.remarkVMFactory")
  public static void injectRemarkVMFactory(RemarkActivity instance, RemarkViewModelFactory remarkVMFactory) {
    instance.remarkVMFactory = remarkVMFactory;
  }
}

package app.remark;

import b6.w_2;

import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.profile.remark.RemarkViewModel;

import dagger.internal.DaggerGenerated;

import my.s0_2;

@DaggerGenerated
public final class RemarkViewModelFactory {
  public final tw.a_2<s0_2> appScopeProvider;

  public final tw.a_2<RemarkRepository> remarkRepoProvider;

  public RemarkViewModelFactory(tw.a_2<s0_2> appScopeProvider,
      tw.a_2<RemarkRepository> remarkRepoProvider) {
    this.appScopeProvider = appScopeProvider;
    this.remarkRepoProvider = remarkRepoProvider;
  }

  public RemarkViewModel get(w_2 stateHandle) {
    return newInstance(stateHandle, appScopeProvider.get(), remarkRepoProvider.get());
  }

  public static RemarkViewModelFactory create(tw.a_2<s0_2> appScopeProvider,
      tw.a_2<RemarkRepository> remarkRepoProvider) {
    return new RemarkViewModelFactory(appScopeProvider, remarkRepoProvider);
  }

  public static RemarkViewModel newInstance(w_2 stateHandle, s0_2 appScope,
      RemarkRepository remarkRepo) {
    return new RemarkViewModel(stateHandle, appScope, remarkRepo);
  }
}

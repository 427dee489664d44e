/*
 * Dagger factory for SocialRechargeViewModel that takes the repository from a provider each time
 * get() is called and hands it to newInstance. Whether ViewModels share one repository depends on
 * the provider passed in.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.SocialRechargeRepository;
import com.welvidor.natives.ivp.common.pay.SocialRechargeViewModel;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SocialRechargeViewModelFactory implements Factory<SocialRechargeViewModel> {
  public final Provider<SocialRechargeRepository> rechargeRepositoryProvider;

  public SocialRechargeViewModelFactory(
      Provider<SocialRechargeRepository> rechargeRepositoryProvider) {
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
  }

  @Override
  public SocialRechargeViewModel get() {
    // The repository is resolved on every call rather than once at construction.
    return newInstance(rechargeRepositoryProvider.get());
  }

  public static SocialRechargeViewModelFactory create(
      Provider<SocialRechargeRepository> rechargeRepositoryProvider) {
    // Only stores the provider; nothing is resolved here.
    return new SocialRechargeViewModelFactory(rechargeRepositoryProvider);
  }

  public static SocialRechargeViewModel newInstance(SocialRechargeRepository rechargeRepository) {
    // Builds the ViewModel directly from an already resolved repository.
    return new SocialRechargeViewModel(rechargeRepository);
  }
}

/*
 * Sets GiftPrizeDialogFragment's giftDao field to a WeltaRixDao taken from the provider each time
 * injectMembers runs. The static injectGiftDao does the write and can also be called alone with a
 * ready instance.
 */
package com.welvidor.natives.ivp.task.recharge;

import com.welvidor.ivp.core.data.dao.WeltaRixDao;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class GiftPrizeDialogFragment_MembersInjector implements MembersInjector<GiftPrizeDialogFragment> {
  /**
   * The provider is held rather than resolved, so the dao is looked up only when a fragment is
   * injected.
   */
  private final Provider<WeltaRixDao> giftDaoProvider;

  public GiftPrizeDialogFragment_MembersInjector(Provider<WeltaRixDao> giftDaoProvider) {
    this.giftDaoProvider = giftDaoProvider;
  }

  public static MembersInjector<GiftPrizeDialogFragment> create(Provider<WeltaRixDao> giftDaoProvider) {
    return new GiftPrizeDialogFragment_MembersInjector(giftDaoProvider);
  }

  @Override
  public void injectMembers(GiftPrizeDialogFragment instance) {
    injectGiftDao(instance, giftDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.task.recharge.GiftPrizeDialogFragment.giftDao")
  public static void injectGiftDao(GiftPrizeDialogFragment instance, WeltaRixDao giftDao) {
    instance.giftDao = giftDao;
  }
}

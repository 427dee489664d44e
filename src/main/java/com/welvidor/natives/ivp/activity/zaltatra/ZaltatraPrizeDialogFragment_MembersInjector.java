package com.welvidor.natives.ivp.activity.zaltatra;

import com.welvidor.ivp.core.data.dao.WeltaRixDao;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class ZaltatraPrizeDialogFragment_MembersInjector implements MembersInjector<ZaltatraPrizeDialogFragment> {
  private final Provider<WeltaRixDao> giftDaoProvider;

  public ZaltatraPrizeDialogFragment_MembersInjector(Provider<WeltaRixDao> giftDaoProvider) {
    this.giftDaoProvider = giftDaoProvider;
  }

  public static MembersInjector<ZaltatraPrizeDialogFragment> create(Provider<WeltaRixDao> giftDaoProvider) {
    return new ZaltatraPrizeDialogFragment_MembersInjector(giftDaoProvider);
  }

  @Override
  public void injectMembers(ZaltatraPrizeDialogFragment instance) {
    injectGiftDao(instance, giftDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.activity.zaltatra.ZaltatraPrizeDialogFragment.giftDao")
  public static void injectGiftDao(ZaltatraPrizeDialogFragment instance, WeltaRixDao giftDao) {
    instance.giftDao = giftDao;
  }
}

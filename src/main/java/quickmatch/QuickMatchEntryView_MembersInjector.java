/*
 * Fills QuickMatchEntryView's avOrderDao. injectMembers takes one value from the provider per call
 * and hands it to the static setter, which can also be called directly with a DAO already at hand.
 */
package quickmatch;

import com.welvidor.ivp.core.data.dao.AVOrderDao;
import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Injects the avOrderDao field of QuickMatchEntryView.
 */
@DaggerGenerated
public final class QuickMatchEntryView_MembersInjector implements MembersInjector<QuickMatchEntryView> {
  /**
   * Asked on every injectMembers call; whether it returns a new or a shared DAO depends on how its
   * binding is scoped.
   */
  private final Provider<AVOrderDao> avOrderDaoProvider;

  public QuickMatchEntryView_MembersInjector(Provider<AVOrderDao> avOrderDaoProvider) {
    this.avOrderDaoProvider = avOrderDaoProvider;
  }

  public static MembersInjector<QuickMatchEntryView> create(Provider<AVOrderDao> avOrderDaoProvider) {
    return new QuickMatchEntryView_MembersInjector(avOrderDaoProvider);
  }

  @Override
  public void injectMembers(QuickMatchEntryView instance) {
    injectAVOrderDao(instance, avOrderDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.common.widget.QuickMatchEntryView.avOrderDao")
  public static void injectAVOrderDao(QuickMatchEntryView instance, AVOrderDao avOrderDao) {
    // A plain field write, so the field must be reachable from this package; calling it again
    // replaces the earlier DAO.
    instance.avOrderDao = avOrderDao;
  }
}

/*
 * Builds RemarkRepository objects for Dagger from a RemarkDao provider; each get() asks the
 * provider for a DAO and wraps it in a new repository.
 */
package app.remark;

import com.welvidor.ivp.core.data.dao.RemarkDao;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RemarkRepositoryFactory implements dagger.internal.Factory<RemarkRepository> {
  public final javax.inject.Provider<RemarkDao> remarkDaoProvider;

  public RemarkRepositoryFactory(javax.inject.Provider<RemarkDao> remarkDaoProvider) {
    this.remarkDaoProvider = remarkDaoProvider;
  }

  @Override
  public RemarkRepository get() {
    // The DAO is fetched at call time, so any scoping of the DAO is left to its provider.
    return newInstance(remarkDaoProvider.get());
  }

  public static RemarkRepositoryFactory create(javax.inject.Provider<RemarkDao> remarkDaoProvider) {
    return new RemarkRepositoryFactory(remarkDaoProvider);
  }

  public static RemarkRepository newInstance(RemarkDao remarkDao) {
    return new RemarkRepository(remarkDao);
  }
}

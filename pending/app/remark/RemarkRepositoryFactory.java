package app.remark;

import com.welvidor.ivp.core.data.dao.RemarkDao;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RemarkRepositoryFactory implements su.e_2<RemarkRepository> {
  public final tw.a_2<RemarkDao> remarkDaoProvider;

  public RemarkRepositoryFactory(tw.a_2<RemarkDao> remarkDaoProvider) {
    this.remarkDaoProvider = remarkDaoProvider;
  }

  @Override
  public RemarkRepository get() {
    return newInstance(remarkDaoProvider.get());
  }

  public static RemarkRepositoryFactory create(tw.a_2<RemarkDao> remarkDaoProvider) {
    return new RemarkRepositoryFactory(remarkDaoProvider);
  }

  public static RemarkRepository newInstance(RemarkDao remarkDao) {
    return new RemarkRepository(remarkDao);
  }
}

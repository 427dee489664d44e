/*
 * Supplies ReportUseCase objects to Dagger; get() and newInstance() construct a new use case on
 * every call, while create() always returns the same factory held in InstanceHolder.
 */
package app.im;

import com.welvidor.natives.ivp.user.ReportUseCase;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReportUseCaseFactory implements dagger.internal.Factory<ReportUseCase> {
  @Override
  public ReportUseCase get() {
    return newInstance();
  }

  public static ReportUseCaseFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReportUseCase newInstance() {
    return new ReportUseCase();
  }

  public static final class InstanceHolder {
    public static final ReportUseCaseFactory INSTANCE = new ReportUseCaseFactory();

    public static ReportUseCaseFactory getInstance() {
      return INSTANCE;
    }
  }
}

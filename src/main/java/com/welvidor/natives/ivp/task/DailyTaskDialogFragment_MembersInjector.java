/*
 * Sets the fragment's taskPointDatasource field. injectMembers asks the provider for a value on
 * every call and hands it to the static injectTaskPointDatasource, which writes the field
 * directly. Because of that direct write, the field cannot be private and must be reachable from
 * this package.
 */
package com.welvidor.natives.ivp.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class DailyTaskDialogFragment_MembersInjector implements MembersInjector<DailyTaskDialogFragment> {
  private final Provider<TaskPointDatasource> taskPointDatasourceProvider;

  public DailyTaskDialogFragment_MembersInjector(Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    this.taskPointDatasourceProvider = taskPointDatasourceProvider;
  }

  /**
   * Each call builds a new injector that holds only the given provider.
   */
  public static MembersInjector<DailyTaskDialogFragment> create(Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    return new DailyTaskDialogFragment_MembersInjector(taskPointDatasourceProvider);
  }

  @Override
  public void injectMembers(DailyTaskDialogFragment instance) {
    injectTaskPointDatasource(instance, taskPointDatasourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.task.DailyTaskDialogFragment.taskPointDatasource")
  public static void injectTaskPointDatasource(DailyTaskDialogFragment instance, TaskPointDatasource taskPointDatasource) {
    instance.taskPointDatasource = taskPointDatasource;
  }
}

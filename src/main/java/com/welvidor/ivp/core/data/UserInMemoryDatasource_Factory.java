/*
 * Dagger factory that builds a new UserInMemoryDatasource on every get call. create returns one
 * shared factory, which has no fields; it lives in a nested holder class that the JVM initializes
 * on first use.
 */
package com.welvidor.ivp.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInMemoryDatasource_Factory implements Factory<UserInMemoryDatasource> {
  @Override
  public UserInMemoryDatasource get() {
    return newInstance();
  }

  public static UserInMemoryDatasource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInMemoryDatasource newInstance() {
    return new UserInMemoryDatasource();
  }

  public static final class InstanceHolder {
    private static final UserInMemoryDatasource_Factory INSTANCE = new UserInMemoryDatasource_Factory();

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies the AccountLoginViewModel key string as a Dagger factory. create hands back one shared
 * instance held by a nested holder class, and get reads the key from
 * AccountLoginViewModelKeyModule.
 */
package app.login.injection;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountLoginViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return keyValue();
  }

  public static AccountLoginViewModelKeyFactory create() {
    return AccountLoginViewModelKeyFactoryHolder.instance();
  }

  public static String keyValue() {
    // The key module returns a string literal, so this not-null check passes.
    return Preconditions.checkNotNull(AccountLoginModule.AccountLoginViewModelKeyModule.provideAccountLoginViewModelKey());
  }

  public static final class AccountLoginViewModelKeyFactoryHolder {
    public static final AccountLoginViewModelKeyFactory INSTANCE = new AccountLoginViewModelKeyFactory();

    public static AccountLoginViewModelKeyFactory instance() {
      return INSTANCE;
    }
  }
}

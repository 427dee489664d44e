/*
 * Dagger factory whose get returns a new NetworkState on every call; the factory itself is one
 * shared instance held in a nested holder class.
 */
package app.auth;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory implements dagger.internal.Factory<NetworkState> {
  @Override
  public NetworkState get() {
    return newInstance();
  }

  public static ProviderFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static NetworkState newInstance() {
    return new NetworkState();
  }

  public static final class SingletonHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory instance() {
      return INSTANCE;
    }
  }
}

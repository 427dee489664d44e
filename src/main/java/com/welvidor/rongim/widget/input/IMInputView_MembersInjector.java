/*
 * Sets IMInputView's two injected fields, authController and userData, from Dagger providers.
 * create() or the constructor stores the providers. injectMembers() asks each provider for a value
 * at injection time and writes it through the static injectAuthController and injectUserData
 * helpers. These helpers assign the fields directly, so the fields must not be private.
 */
package com.welvidor.rongim.widget.input;

import app.auth.NetworkState;
import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class IMInputView_MembersInjector implements MembersInjector<IMInputView> {
  private final Provider<NetworkState> authControllerProvider;

  private final Provider<UserInMemoryDatasource> userDataProvider;

  public IMInputView_MembersInjector(Provider<NetworkState> authControllerProvider, Provider<UserInMemoryDatasource> userDataProvider) {
    this.authControllerProvider = authControllerProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<IMInputView> create(Provider<NetworkState> authControllerProvider, Provider<UserInMemoryDatasource> userDataProvider) {
    return new IMInputView_MembersInjector(authControllerProvider, userDataProvider);
  }

  @Override
  public void injectMembers(IMInputView instance) {
    // The fields are set in this fixed order, authController first, and each provider is asked
    // once per injectMembers call.
    injectAuthController(instance, authControllerProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.rongim.widget.input.IMInputView.authController")
  public static void injectAuthController(IMInputView instance, NetworkState authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.rongim.widget.input.IMInputView.userData")
  public static void injectUserData(IMInputView instance, UserInMemoryDatasource userData) {
    instance.userData = userData;
  }
}

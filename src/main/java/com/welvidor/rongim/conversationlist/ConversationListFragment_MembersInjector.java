/*
 * Fills four fields of a ConversationListFragment, one of them the list ViewModel factory, from
 * providers stored at construction. Nothing is resolved until injectMembers runs. It then calls
 * get on each provider and passes the value to the public static setter for the matching field.
 * Each setter writes its field directly with no null check, so any one of them can also replace a
 * single dependency on its own.
 */
package com.welvidor.rongim.conversationlist;

import app.auth.NetworkState;

import app.cert.RealCertManager;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  /**
   * Stored as given and not resolved here; a null provider surfaces only when injectMembers calls
   * get on it.
   */
  public final Provider<ConversationListViewModel.ViewModelFactory> conversationListVMFactoryProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<NetworkState> authControllerProvider;

  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public ConversationListFragment_MembersInjector(
      Provider<ConversationListViewModel.ViewModelFactory> conversationListVMFactoryProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    this.conversationListVMFactoryProvider = conversationListVMFactoryProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
  }

  /**
   * Fields are set in declaration order, with one get per provider per call. If a get throws, the
   * fields after it are left untouched, and calling this again overwrites all four.
   */
  @Override
  public void injectMembers(ConversationListFragment instance) {
    injectConversationListVMFactory(instance, conversationListVMFactoryProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectUserInMemoryDatasource(instance, userInMemoryDatasourceProvider.get());
  }

  /**
   * Returns a new injector on each call, and it shares the given provider objects.
   */
  public static MembersInjector<ConversationListFragment> create(
      Provider<ConversationListViewModel.ViewModelFactory> conversationListVMFactoryProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider) {
    return new ConversationListFragment_MembersInjector(conversationListVMFactoryProvider, realCertStatusManagerProvider, authControllerProvider, userInMemoryDatasourceProvider);
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListFragment.conversationListVMFactory")
  public static void injectConversationListVMFactory(ConversationListFragment instance,
      ConversationListViewModel.ViewModelFactory conversationListVMFactory) {
    instance.conversationListVMFactory = conversationListVMFactory;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(ConversationListFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListFragment.authController")
  public static void injectAuthController(ConversationListFragment instance,
      NetworkState authController) {
    instance.authController = authController;
  }

  /**
   * The annotation names the exact field written below, which must stay visible from this package
   * for the assignment to compile.
   */
  @InjectedFieldSignature("com.welvidor.rongim.conversationlist.ConversationListFragment.userInMemoryDatasource")
  public static void injectUserInMemoryDatasource(ConversationListFragment instance,
      UserInMemoryDatasource userInMemoryDatasource) {
    instance.userInMemoryDatasource = userInMemoryDatasource;
  }
}

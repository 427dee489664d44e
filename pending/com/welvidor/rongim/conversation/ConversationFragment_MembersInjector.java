package com.welvidor.rongim.conversation;

import app.auth.NetworkState;

import app.cert.RealCertManager;

import com.welvidor.natives.ivp.task.TaskPointDatasource;
import com.welvidor.rongim.gift.WeltaRixViewModel;
import com.welvidor.rongim.message.LocalSystemMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the six injected fields of ConversationFragment. Each provider's get() is called once per
 * injectMembers call, so one fragment receives exactly one value per field.
 */
@DaggerGenerated
public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  public final Provider<WeltaRixViewModel.WeltaRixViewModelFactory> giftVMFactoryProvider;

  public final Provider<LocalSystemMessage> systemMessageProvider;

  public final Provider<ConversationViewModel.ConversationViewModelFactory> conversationVMFactoryProvider;

  public final Provider<RealCertManager> realCertStatusManagerProvider;

  public final Provider<NetworkState> authControllerProvider;

  public final Provider<TaskPointDatasource> taskPointDatasourceProvider;

  public ConversationFragment_MembersInjector(
      Provider<WeltaRixViewModel.WeltaRixViewModelFactory> giftVMFactoryProvider,
      Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ConversationViewModel.ConversationViewModelFactory> conversationVMFactoryProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    this.giftVMFactoryProvider = giftVMFactoryProvider;
    this.systemMessageProvider = systemMessageProvider;
    this.conversationVMFactoryProvider = conversationVMFactoryProvider;
    this.realCertStatusManagerProvider = realCertStatusManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.taskPointDatasourceProvider = taskPointDatasourceProvider;
  }

  /**
   * Fields are assigned in declaration order. If a provider's get() throws, the fields already
   * assigned keep their new values and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(ConversationFragment instance) {
    injectGiftVMFactory(instance, giftVMFactoryProvider.get());
    injectSystemMessage(instance, systemMessageProvider.get());
    injectConversationVMFactory(instance, conversationVMFactoryProvider.get());
    injectRealCertStatusManager(instance, realCertStatusManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectTaskPointDatasource(instance, taskPointDatasourceProvider.get());
  }

  /**
   * Same as calling the constructor. All six provider types differ, so swapping two arguments
   * fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<ConversationFragment> create(
      Provider<WeltaRixViewModel.WeltaRixViewModelFactory> giftVMFactoryProvider,
      Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ConversationViewModel.ConversationViewModelFactory> conversationVMFactoryProvider,
      Provider<RealCertManager> realCertStatusManagerProvider,
      Provider<NetworkState> authControllerProvider,
      Provider<TaskPointDatasource> taskPointDatasourceProvider) {
    return new ConversationFragment_MembersInjector(giftVMFactoryProvider, systemMessageProvider, conversationVMFactoryProvider, realCertStatusManagerProvider, authControllerProvider, taskPointDatasourceProvider);
  }

  /**
   * The annotation string must name the fragment's field exactly. The static setters write the
   * field directly, so these fields cannot be private in ConversationFragment.
   */
  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.giftVMFactory")
  public static void injectGiftVMFactory(ConversationFragment instance,
      WeltaRixViewModel.WeltaRixViewModelFactory giftVMFactory) {
    instance.giftVMFactory = giftVMFactory;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.systemMessage")
  public static void injectSystemMessage(ConversationFragment instance,
      LocalSystemMessage systemMessage) {
    instance.systemMessage = systemMessage;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.conversationVMFactory")
  public static void injectConversationVMFactory(ConversationFragment instance,
      ConversationViewModel.ConversationViewModelFactory conversationVMFactory) {
    instance.conversationVMFactory = conversationVMFactory;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.realCertStatusManager")
  public static void injectRealCertStatusManager(ConversationFragment instance,
      RealCertManager realCertStatusManager) {
    instance.realCertStatusManager = realCertStatusManager;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.authController")
  public static void injectAuthController(ConversationFragment instance,
      NetworkState authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationFragment.taskPointDatasource")
  public static void injectTaskPointDatasource(ConversationFragment instance,
      TaskPointDatasource taskPointDatasource) {
    instance.taskPointDatasource = taskPointDatasource;
  }
}

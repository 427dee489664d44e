/*
 * Sets ConversationViewModel's systemMessage and imConnectManager fields after construction.
 * injectMembers pulls one value from each of its two providers and hands them to the static
 * setters. ConversationViewModel_Factory.get also calls those setters directly with its own
 * providers, so both paths assign the same two fields in the same order.
 */
package app.chat.message;

import com.welvidor.rongim.conversation.ConversationViewModel;
import com.welvidor.rongim.message.LocalSystemMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.auth.ImConnectionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class ConversationViewModel_MembersInjector implements MembersInjector<ConversationViewModel> {
  public final Provider<LocalSystemMessage> systemMessageProvider;

  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public ConversationViewModel_MembersInjector(Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    this.systemMessageProvider = systemMessageProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
  }

  public static MembersInjector<ConversationViewModel> create(
      Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    return new ConversationViewModel_MembersInjector(systemMessageProvider, imConnectManagerProvider);
  }

  /**
   * Values are pulled from the providers at call time, so calling this twice on one instance
   * replaces both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(ConversationViewModel instance) {
    injectSystemMessage(instance, systemMessageProvider.get());
    injectImConnectManager(instance, imConnectManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package under the name
   * given in the signature annotation; a null argument is stored as given.
   */
  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationViewModel.systemMessage")
  public static void injectSystemMessage(ConversationViewModel instance,
      LocalSystemMessage systemMessage) {
    instance.systemMessage = systemMessage;
  }

  @InjectedFieldSignature("com.welvidor.rongim.conversation.ConversationViewModel.imConnectManager")
  public static void injectImConnectManager(ConversationViewModel instance,
      ImConnectionManager imConnectManager) {
    instance.imConnectManager = imConnectManager;
  }
}

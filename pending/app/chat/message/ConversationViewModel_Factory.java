package app.chat.message;

import android.content.SharedPreferences;
import android.content.res.Resources;

import b6.w_2;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.user.ReportUseCase;
import com.welvidor.rongim.conversation.ConversationViewModel;
import com.welvidor.rongim.greeting.AliasSendGreetUseCase;
import com.welvidor.rongim.message.LocalSystemMessage;

import dagger.internal.DaggerGenerated;

import app.auth.ImConnectionManager;

import tw.a_2;

@DaggerGenerated
public final class ConversationViewModel_Factory {
  public final a_2<RemarkRepository> remarkRepositoryProvider;

  public final a_2<ReportUseCase> reportUseCaseProvider;

  public final a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider;

  public final a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public final a_2<SharedPreferences> spProvider;

  public final a_2<LocalSystemMessage> systemMessageProvider;

  public final a_2<ImConnectionManager> imConnectManagerProvider;

  public ConversationViewModel_Factory(a_2<RemarkRepository> remarkRepositoryProvider,
      a_2<ReportUseCase> reportUseCaseProvider,
      a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      a_2<SharedPreferences> spProvider, a_2<LocalSystemMessage> systemMessageProvider,
      a_2<ImConnectionManager> imConnectManagerProvider) {
    this.remarkRepositoryProvider = remarkRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.aliasSendGreetUseCaseProvider = aliasSendGreetUseCaseProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
    this.spProvider = spProvider;
    this.systemMessageProvider = systemMessageProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
  }

  /**
   * Each call draws a value from every provider. The saved state handle and resources come from
   * the caller for each instance.
   */
  public ConversationViewModel get(w_2 savedStateHandle, Resources resources) {
    ConversationViewModel instance = newInstance(savedStateHandle, resources, remarkRepositoryProvider.get(), reportUseCaseProvider.get(), aliasSendGreetUseCaseProvider.get(), userInMemoryDatasourceProvider.get(), spProvider.get());
    // These fields are set only after the constructor returns, so the ConversationViewModel
    // constructor cannot rely on this factory having filled them.
    ConversationViewModel_MembersInjector.injectSystemMessage(instance, systemMessageProvider.get());
    ConversationViewModel_MembersInjector.injectImConnectManager(instance, imConnectManagerProvider.get());
    return instance;
  }

  public static ConversationViewModel_Factory create(
      a_2<RemarkRepository> remarkRepositoryProvider,
      a_2<ReportUseCase> reportUseCaseProvider,
      a_2<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      a_2<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      a_2<SharedPreferences> spProvider, a_2<LocalSystemMessage> systemMessageProvider,
      a_2<ImConnectionManager> imConnectManagerProvider) {
    return new ConversationViewModel_Factory(remarkRepositoryProvider, reportUseCaseProvider, aliasSendGreetUseCaseProvider, userInMemoryDatasourceProvider, spProvider, systemMessageProvider, imConnectManagerProvider);
  }

  /**
   * Constructs without field injection. A caller using this alone must still set systemMessage and
   * imConnectManager, for example through ConversationViewModel_MembersInjector.
   */
  public static ConversationViewModel newInstance(w_2 savedStateHandle,
      Resources resources, RemarkRepository remarkRepository, ReportUseCase reportUseCase,
      AliasSendGreetUseCase aliasSendGreetUseCase, UserInMemoryDatasource userInMemoryDatasource,
      SharedPreferences sp) {
    return new ConversationViewModel(savedStateHandle, resources, remarkRepository, reportUseCase, aliasSendGreetUseCase, userInMemoryDatasource, sp);
  }
}

/*
 * Builds ConversationViewModel instances from seven stored providers plus two arguments given at
 * call time, a SavedStateHandle and Resources. get first runs the constructor through newInstance
 * with five provider values. It then sets the two remaining dependencies as fields through
 * ConversationViewModel_MembersInjector, so constructor arguments are always applied before field
 * injection. create is a static alternative to the constructor that only stores the providers, and
 * each provider's get is called once per get call, so sharing of instances is decided by the
 * providers.
 */
package app.chat.message;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.UserInMemoryDatasource;
import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.natives.ivp.user.ReportUseCase;
import com.welvidor.rongim.conversation.ConversationViewModel;
import com.welvidor.rongim.greeting.AliasSendGreetUseCase;
import com.welvidor.rongim.message.LocalSystemMessage;

import dagger.internal.DaggerGenerated;

import app.auth.ImConnectionManager;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationViewModel_Factory {
  /**
   * Providers are held rather than values, so each get call pulls a value from each one at build
   * time instead of at factory creation.
   */
  public final Provider<RemarkRepository> remarkRepositoryProvider;

  public final Provider<ReportUseCase> reportUseCaseProvider;

  public final Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider;

  public final Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider;

  public final Provider<SharedPreferences> spProvider;

  public final Provider<LocalSystemMessage> systemMessageProvider;

  public final Provider<ImConnectionManager> imConnectManagerProvider;

  public ConversationViewModel_Factory(Provider<RemarkRepository> remarkRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<SharedPreferences> spProvider, Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    this.remarkRepositoryProvider = remarkRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.aliasSendGreetUseCaseProvider = aliasSendGreetUseCaseProvider;
    this.userInMemoryDatasourceProvider = userInMemoryDatasourceProvider;
    this.spProvider = spProvider;
    this.systemMessageProvider = systemMessageProvider;
    this.imConnectManagerProvider = imConnectManagerProvider;
  }

  /**
   * Each call constructs a new ViewModel; the handle and resources are passed in by the caller
   * rather than held as providers like the other dependencies.
   */
  public ConversationViewModel get(SavedStateHandle savedStateHandle, Resources resources) {
    ConversationViewModel instance = newInstance(savedStateHandle, resources, remarkRepositoryProvider.get(), reportUseCaseProvider.get(), aliasSendGreetUseCaseProvider.get(), userInMemoryDatasourceProvider.get(), spProvider.get());
    // The system message and connection manager are assigned only after construction, so this
    // factory has not yet set either field while the ViewModel's constructor runs.
    ConversationViewModel_MembersInjector.injectSystemMessage(instance, systemMessageProvider.get());
    ConversationViewModel_MembersInjector.injectImConnectManager(instance, imConnectManagerProvider.get());
    return instance;
  }

  public static ConversationViewModel_Factory create(
      Provider<RemarkRepository> remarkRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<AliasSendGreetUseCase> aliasSendGreetUseCaseProvider,
      Provider<UserInMemoryDatasource> userInMemoryDatasourceProvider,
      Provider<SharedPreferences> spProvider, Provider<LocalSystemMessage> systemMessageProvider,
      Provider<ImConnectionManager> imConnectManagerProvider) {
    return new ConversationViewModel_Factory(remarkRepositoryProvider, reportUseCaseProvider, aliasSendGreetUseCaseProvider, userInMemoryDatasourceProvider, spProvider, systemMessageProvider, imConnectManagerProvider);
  }

  /**
   * Plain constructor call with no field injection; a ViewModel made only here has no
   * systemMessage or imConnectManager from this class until the members injector runs on it.
   */
  public static ConversationViewModel newInstance(SavedStateHandle savedStateHandle,
      Resources resources, RemarkRepository remarkRepository, ReportUseCase reportUseCase,
      AliasSendGreetUseCase aliasSendGreetUseCase, UserInMemoryDatasource userInMemoryDatasource,
      SharedPreferences sp) {
    return new ConversationViewModel(savedStateHandle, resources, remarkRepository, reportUseCase, aliasSendGreetUseCase, userInMemoryDatasource, sp);
  }
}

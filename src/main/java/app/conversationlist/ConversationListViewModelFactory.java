/*
 * Builds ConversationListViewModel instances from two inputs: a SavedStateHandle passed in on each
 * call, and a RemarkRepository drawn from an injected Provider.
 */
package app.conversationlist;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.profile.remark.RemarkRepository;
import com.welvidor.rongim.conversationlist.ConversationListViewModel;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationListViewModelFactory {
  public final Provider<RemarkRepository> remarkRepositoryProvider;

  public ConversationListViewModelFactory(Provider<RemarkRepository> remarkRepositoryProvider) {
    this.remarkRepositoryProvider = remarkRepositoryProvider;
  }

  public ConversationListViewModel create(SavedStateHandle handle) {
    // Asks the provider for a repository on every call, so each view model gets whatever the
    // provider returns at that moment.
    return newInstance(handle, remarkRepositoryProvider.get());
  }

  public static ConversationListViewModelFactory create(
      Provider<RemarkRepository> remarkRepositoryProvider) {
    return new ConversationListViewModelFactory(remarkRepositoryProvider);
  }

  public static ConversationListViewModel newInstance(SavedStateHandle handle,
      RemarkRepository remarkRepository) {
    // Skips the provider, for callers that already hold a repository.
    return new ConversationListViewModel(handle, remarkRepository);
  }
}

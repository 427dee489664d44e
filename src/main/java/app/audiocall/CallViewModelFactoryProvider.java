/*
 * Builds AudioCallInviteViewModel from a SavedStateHandle. createViewModel and the static
 * newInstance each construct a new view model per call, and create returns a new provider every
 * time.
 */
package app.audiocall;

import dagger.internal.DaggerGenerated;

import androidx.lifecycle.SavedStateHandle;

@DaggerGenerated
public final class CallViewModelFactoryProvider {
  public CallViewModelFactoryProvider() {
  }

  public AudioCallInviteViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static CallViewModelFactoryProvider create() {
    return new CallViewModelFactoryProvider();
  }

  public static AudioCallInviteViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AudioCallInviteViewModel(savedStateHandle);
  }
}

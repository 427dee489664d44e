/*
 * Builds GreetingViewModel2 from a SavedStateHandle. The static newInstance does the construction,
 * and createViewModel only forwards to it, so the factory keeps no state of its own.
 */
package app.greeting;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GreetingViewModelFactory {
  public static GreetingViewModelFactory create() {
    return new GreetingViewModelFactory();
  }

  public static GreetingViewModel2 newInstance(SavedStateHandle savedStateHandle) {
    return new GreetingViewModel2(savedStateHandle);
  }

  public GreetingViewModel2 createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}

package app.greeting;

import b6.w_2;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GreetingViewModelFactory {
  public static GreetingViewModelFactory create() {
    return new GreetingViewModelFactory();
  }

  /**
   * The static form lets callers build the view model without a factory instance. createViewModel
   * only delegates here.
   */
  public static GreetingViewModel2 newInstance(w_2 savedStateHandle) {
    return new GreetingViewModel2(savedStateHandle);
  }

  public GreetingViewModel2 createViewModel(w_2 savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}

package app.injection;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

@DaggerGenerated
public final class ViewModelKeyFactory implements e_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ViewModelKeyFactory create() {
    // The factory holds no state, so every caller shares one instance.
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Takes the string from KeyModule, so the view model key is written in only one place.
    return k_2.f(ChatRoomViewModelHiltModules.KeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();

    public static ViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}

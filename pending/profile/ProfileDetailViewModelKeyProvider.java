package profile;

import dagger.internal.DaggerGenerated;

import su.e_2;
import su.k_2;

@DaggerGenerated
public final class ProfileDetailViewModelKeyProvider implements e_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ProfileDetailViewModelKeyProvider create() {
    return ProfileDetailViewModelKeyHolder.instance();
  }

  public static String provideKey() {
    // The key is taken from the module method, so the string is defined in one place only.
    return k_2.f(ProfileDetailViewModelModules.ProfileDetailViewModelKeyModule.provideViewModelKey());
  }

  public static final class ProfileDetailViewModelKeyHolder {
    public static final ProfileDetailViewModelKeyProvider INSTANCE = new ProfileDetailViewModelKeyProvider();

    public static ProfileDetailViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies the view-model key string from ProfileDetailViewModelKeyModule. A nested holder class
 * keeps a single shared instance, which is enough because the factory has no state.
 */
package profile;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileDetailViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ProfileDetailViewModelKeyProvider create() {
    return ProfileDetailViewModelKeyHolder.instance();
  }

  public static String provideKey() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ProfileDetailViewModelModules.ProfileDetailViewModelKeyModule.provideViewModelKey());
  }

  public static final class ProfileDetailViewModelKeyHolder {
    public static final ProfileDetailViewModelKeyProvider INSTANCE = new ProfileDetailViewModelKeyProvider();

    public static ProfileDetailViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}

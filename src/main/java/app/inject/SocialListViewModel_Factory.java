/*
 * Builds SocialListViewModel from a SavedStateHandle. The factory holds no state, so get and the
 * static newInstance give the same kind of result, and create just returns a new empty factory.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialListViewModel;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SocialListViewModel_Factory {
  public SocialListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static SocialListViewModel_Factory create() {
    return new SocialListViewModel_Factory();
  }

  public static SocialListViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SocialListViewModel(savedStateHandle);
  }
}

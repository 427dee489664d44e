/*
 * Wraps the profile_tag_chip_hobby layout, whose root is a single Material Chip without children,
 * so the binding keeps only that view. inflate hands the inflated view to bind, which checks for
 * null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.welvidor.natives.ivp.sdk.R;

public final class ProfileTagChipHobbyBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ProfileTagChipHobbyBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTagChipHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTagChipHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.profile_tag_chip_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagChipHobbyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Chip.
    return new ProfileTagChipHobbyBinding((Chip) rootView);
  }
}

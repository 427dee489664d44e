/*
 * Wraps the profile_tag_chip_character_appearence layout, a single Material Chip with no child
 * views, so the binding holds only that root. inflate passes the inflated view to bind, which
 * rejects null with NullPointerException and casts it to Chip.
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

public final class ProfileTagChipCharacterAppearenceBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ProfileTagChipCharacterAppearenceBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTagChipCharacterAppearenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTagChipCharacterAppearenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the chip, not the parent; attaching happens via addView
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_tag_chip_character_appearence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagChipCharacterAppearenceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ProfileTagChipCharacterAppearenceBinding((Chip) rootView);
  }
}

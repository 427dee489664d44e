/*
 * Wraps a layout_calling_state view that is already in the hierarchy. bind is the only way to get
 * an instance, since the constructor is private; it casts the root and looks up four children by
 * id. No inflate method exists, so the view has to come from elsewhere, and every field is set
 * once from that lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of layout_calling_state, the "calling…" overlay included by the invite screens
 * (InviteCallBinding.callingState, HostReceiveMatchFragmentBinding.callingLayout).
 */
public final class CallingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callingContainer;

  @NonNull
  public final ImageView callingIndicator;

  /**
   * Typed as plain View, so only generic View methods are available on the mask.
   */
  @NonNull
  public final View callingMask;

  @NonNull
  public final TextView callingText;

  private CallingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callingContainer, @NonNull ImageView callingIndicator,
      @NonNull View callingMask, @NonNull TextView callingText) {
    this.rootView = rootView;
    this.callingContainer = callingContainer;
    this.callingIndicator = callingIndicator;
    this.callingMask = callingMask;
    this.callingText = callingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CallingStateBinding bind(@NonNull View view) {
    // Arguments are evaluated left to right: if the passed view is not a ConstraintLayout, the
    // cast throws ClassCastException before any lookup runs.
    return new CallingStateBinding((ConstraintLayout) view,
        view.findViewById(R.id.calling_container),
        view.findViewById(R.id.calling_indicator),
        view.findViewById(R.id.calling_mask),
        view.findViewById(R.id.calling_text));
  }
}

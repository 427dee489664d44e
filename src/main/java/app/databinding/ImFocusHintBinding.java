/*
 * View binding, without data-binding machinery, for R.layout.layout_im_focus_hint: a bell image
 * and two hint texts under a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind, which looks up the three children by id and throws naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.rongim.R;

/**
 * Final and built only through inflate or bind, which check every view before calling the
 * constructor.
 */
public final class ImFocusHintBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final TextView focusAfterHint;

  @NonNull
  public final TextView focusBeforeHint;

  public ImFocusHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bell,
      @NonNull TextView focusAfterHint, @NonNull TextView focusBeforeHint) {
    this.rootView = rootView;
    this.bell = bell;
    this.focusAfterHint = focusAfterHint;
    this.focusBeforeHint = focusBeforeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed in, so getRoot is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ImFocusHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFocusHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches below if asked, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_im_focus_hint, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFocusHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.bell;
      ImageView bell = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.focus_after_hint;
      TextView focusAfterHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (focusAfterHint == null) {
        break missingId;
      }

      id = R.id.focus_before_hint;
      TextView focusBeforeHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (focusBeforeHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ImFocusHintBinding((ConstraintLayout) rootView, bell, focusAfterHint,
          focusBeforeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the missing id, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

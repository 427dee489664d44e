/*
 * Holds the views of the message load error layout: a ConstraintLayout root with an error hint
 * text, an error icon and a retry MaterialButton. inflate builds the tree, and bind checks each
 * required child in turn, returning a binding only when all three are found.
 * FragmentConversationListBindingImpl wraps its included error layout through bind, so these
 * fields are reached as loadErrorLayout.retry and the like.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.rongim.R;

public final class LayoutMessageLoadErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final MaterialButton retry;

  public LayoutMessageLoadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorHint, @NonNull ImageView errorIcon, @NonNull MaterialButton retry) {
    this.rootView = rootView;
    this.errorHint = errorHint;
    this.errorIcon = errorIcon;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps layout parameters from parent while the caller
    // chooses whether to attach. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_message_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLoadErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to a single throw. id is set before
    // every lookup, so the message names the missing view, for example R.id.retry when the hint
    // and icon exist.
    missingId: {
      id = R.id.error_hint;
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, matching the rootView field type.
      return new LayoutMessageLoadErrorBinding((ConstraintLayout) rootView, errorHint, errorIcon,
          retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

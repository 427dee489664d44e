/*
 * Holds the views of the message loading layout: a ConstraintLayout root with a loading hint, a
 * loading icon and a waiting hint. inflate builds the tree from R.layout.layout_message_loading.
 * bind looks up each child in a fixed order and builds the binding only when all three are found.
 * FragmentConversationListBindingImpl wraps its included loading layout through bind.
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

import com.welvidor.rongim.R;

public final class LayoutMessageLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingHint;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView waitingHint;

  public LayoutMessageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingHint, @NonNull ImageView loadingIcon, @NonNull TextView waitingHint) {
    this.rootView = rootView;
    this.loadingHint = loadingHint;
    this.loadingIcon = loadingIcon;
    this.waitingHint = waitingHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The view is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_message_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hint, icon, waiting hint. The first null breaks out with id still
    // set to that view, so only the first missing view is reported.
    missingId: {
      id = R.id.loading_hint;
      TextView loadingHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.waiting_hint;
      TextView waitingHint = ViewBindings.findChildViewById(rootView, id);
      if (waitingHint == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutMessageLoadingBinding((ConstraintLayout) rootView, loadingHint, loadingIcon,
          waitingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

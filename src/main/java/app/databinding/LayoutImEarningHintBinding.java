/*
 * Binds the layout_im_earning_hint layout with view binding. inflate builds the view tree and
 * passes its root to bind, which finds the close image, content text and icon by id. The binding
 * is created only if all three are present; otherwise bind throws a NullPointerException whose
 * message carries the resource name of the first missing id. The root is cast to ConstraintLayout
 * and returned by getRoot.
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

public final class LayoutImEarningHintBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView earningHintClose;

  @NonNull
  public final TextView earningHintContent;

  @NonNull
  public final ImageView earningHintIcon;

  public LayoutImEarningHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView earningHintClose, @NonNull TextView earningHintContent,
      @NonNull ImageView earningHintIcon) {
    this.rootView = rootView;
    this.earningHintClose = earningHintClose;
    this.earningHintContent = earningHintContent;
    this.earningHintIcon = earningHintIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImEarningHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImEarningHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left detached. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_im_earning_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImEarningHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go close, then content, then icon, so when more than one view is missing the error
      // names the earliest in this order.
      id = R.id.earning_hint_close;
      ImageView earningHintClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (earningHintClose == null) {
        break missingId;
      }

      id = R.id.earning_hint_content;
      TextView earningHintContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (earningHintContent == null) {
        break missingId;
      }

      id = R.id.earning_hint_icon;
      ImageView earningHintIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (earningHintIcon == null) {
        break missingId;
      }

      return new LayoutImEarningHintBinding((ConstraintLayout) rootView, earningHintClose,
          earningHintContent, earningHintIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

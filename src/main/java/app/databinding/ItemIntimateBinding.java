/*
 * Finds and holds the views of the item_intimate_list layout with plain view binding: an avatar
 * FrameLayout, a tag TextView, an avatar ImageView, a nickname TextView and a line View, under a
 * ConstraintLayout root. inflate creates the root without attaching it, adds it to the parent when
 * asked, and passes it to bind. bind looks up each child by id in a fixed order. Either every view
 * is found and a binding is returned, or the lookup stops at the first missing view and throws an
 * error naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.rongim.R;

public final class ItemIntimateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIntimateAvatar;

  @NonNull
  public final TextView intimateTag;

  @NonNull
  public final ImageView itemIntimateAvatar;

  @NonNull
  public final android.widget.TextView itemIntimateNickname;

  @NonNull
  public final View lineItemIntimate;

  public ItemIntimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIntimateAvatar, @NonNull TextView intimateTag,
      @NonNull ImageView itemIntimateAvatar, @NonNull android.widget.TextView itemIntimateNickname,
      @NonNull View lineItemIntimate) {
    this.rootView = rootView;
    this.flIntimateAvatar = flIntimateAvatar;
    this.intimateTag = intimateTag;
    this.itemIntimateAvatar = itemIntimateAvatar;
    this.itemIntimateNickname = itemIntimateNickname;
    this.lineItemIntimate = lineItemIntimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent combined with no attachment means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind receives the layout's own
    // root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_intimate_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_intimate_avatar;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has that id.
      FrameLayout flIntimateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flIntimateAvatar == null) {
        break missingId;
      }

      id = R.id.intimate_tag;
      TextView intimateTag = ViewBindings.findChildViewById(rootView, id);
      if (intimateTag == null) {
        break missingId;
      }

      id = R.id.item_intimate_avatar;
      ImageView itemIntimateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemIntimateAvatar == null) {
        break missingId;
      }

      id = R.id.item_intimate_nickname;
      android.widget.TextView itemIntimateNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemIntimateNickname == null) {
        break missingId;
      }

      id = R.id.line_item_intimate;
      View lineItemIntimate = ViewBindings.findChildViewById(rootView, id);
      if (lineItemIntimate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it throws
      // ClassCastException otherwise.
      return new ItemIntimateBinding((ConstraintLayout) rootView, flIntimateAvatar, intimateTag,
          itemIntimateAvatar, itemIntimateNickname, lineItemIntimate);
    }
    // id still holds the last id tried, so the message names the first view that was missing.
    // Example: if the avatar frame is found but not the tag, the message names intimate_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_roller_record layout: two TextViews under a ConstraintLayout root. inflate hands
 * the inflated tree to bind, which finds prize_content then prize_time by id. It throws with the
 * first missing name, so a returned binding always holds both text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRollerRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView prizeContent;

  @NonNull
  public final TextView prizeTime;

  public ItemRollerRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeContent, @NonNull TextView prizeTime) {
    this.rootView = rootView;
    this.prizeContent = prizeContent;
    this.prizeTime = prizeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; addView below attaches it when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_roller_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollerRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.prize_content;
      TextView prizeContent = ViewBindings.findChildViewById(rootView, id);
      if (prizeContent == null) {
        break missingId;
      }

      id = R.id.prize_time;
      TextView prizeTime = ViewBindings.findChildViewById(rootView, id);
      if (prizeTime == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemRollerRecordBinding((ConstraintLayout) rootView, prizeContent, prizeTime);
    }
    // If prize_content is present but prize_time is not, id is R.id.prize_time here and
    // getResourceName supplies that name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

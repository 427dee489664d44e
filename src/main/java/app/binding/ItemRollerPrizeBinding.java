/*
 * Wraps the item_roller_prize layout: an ImageView and two TextViews under a ConstraintLayout
 * root. inflate hands the inflated tree to bind, which looks up prize_icon, prize_name and
 * prize_num in that order and throws with the first missing name. The root is exposed twice,
 * through rootView and through the root field.
 */
package app.binding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRollerPrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeIcon;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizeNum;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  public ItemRollerPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prizeIcon,
      @NonNull TextView prizeName, @NonNull TextView prizeNum,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.prizeIcon = prizeIcon;
    this.prizeName = prizeName;
    this.prizeNum = prizeNum;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollerPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollerPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below does any attaching and needs a non-null parent when asked
    // to.
    View root = inflater.inflate(R.layout.item_roller_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollerPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.prize_num;
      TextView prizeNum = ViewBindings.findChildViewById(rootView, id);
      if (prizeNum == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, before the constructor is reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemRollerPrizeBinding((ConstraintLayout) rootView, prizeIcon, prizeName,
          prizeNum, root);
    }
    // Trace: prize_icon found and prize_name absent leaves id at R.id.prize_name, so the message
    // names prize_name and prize_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

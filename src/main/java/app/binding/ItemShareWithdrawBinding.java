/*
 * Wraps the item_share_withdraw layout: an ImageView and two TextViews under a ConstraintLayout
 * root that is also exposed as shareWithdrawLayout. inflate hands the inflated tree to bind, which
 * casts the root first. It then looks up the icon, amount and unit views in that order, throwing
 * with the first missing name. A returned binding therefore holds all five fields, two of them the
 * same object.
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

public final class ItemShareWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareWithdrawLayout;

  @NonNull
  public final ImageView shareWithdrawIcon;

  @NonNull
  public final TextView shareWithdrawAmount;

  @NonNull
  public final TextView shareWithdrawUnit;

  /**
   * Parameters keep the id-based names while the fields drop the cl, iv, tv and Item parts; for
   * example, tvItemShareWithdrawAmount lands in shareWithdrawAmount.
   */
  public ItemShareWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemShareWithdraw, @NonNull ImageView ivItemShareWithdraw,
      @NonNull TextView tvItemShareWithdrawAmount, @NonNull TextView tvItemShareWithdrawUnit) {
    this.rootView = rootView;
    this.shareWithdrawLayout = clItemShareWithdraw;
    this.shareWithdrawIcon = ivItemShareWithdraw;
    this.shareWithdrawAmount = tvItemShareWithdrawAmount;
    this.shareWithdrawUnit = tvItemShareWithdrawUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_share_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The layout field is the root itself, taken by a cast before any lookup. A root that is not
      // a ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      ConstraintLayout clItemShareWithdraw = (ConstraintLayout) rootView;

      id = R.id.iv_item_share_withdraw;
      ImageView ivItemShareWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShareWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_amount;
      TextView tvItemShareWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_unit;
      TextView tvItemShareWithdrawUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawUnit == null) {
        break missingId;
      }

      return new ItemShareWithdrawBinding((ConstraintLayout) rootView, clItemShareWithdraw,
          ivItemShareWithdraw, tvItemShareWithdrawAmount, tvItemShareWithdrawUnit);
    }
    // id names the first lookup that failed, for example R.id.tv_item_share_withdraw_unit when the
    // icon and amount were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds fragment_task_prize and exposes two RecyclerViews, three Buttons and one
 * TextView as final fields, with the root LinearLayout behind getRoot. Inflating always goes
 * through bind, which resolves six IDs in a fixed order from sign_in_list to
 * recharge_action_button. The binding is created only when all six are found. The first missing
 * one stops the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds fragment_task_prize.
 */
public final class FragmentTaskPrizeBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button obtainFreeCallButton;

  @NonNull
  public final RecyclerView rechargeTaskList;

  @NonNull
  public final TextView obtainAwardHint;

  @NonNull
  public final Button rechargeActionButton;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private FragmentTaskPrizeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView signInList, @NonNull Button signInButton, @NonNull Button obtainFreeCallButton, @NonNull RecyclerView rechargeTaskList, @NonNull TextView obtainAwardHint, @NonNull Button rechargeActionButton) {
    this.rootView = rootView;
    this.signInList = signInList;
    this.signInButton = signInButton;
    this.obtainFreeCallButton = obtainFreeCallButton;
    this.rechargeTaskList = rechargeTaskList;
    this.obtainAwardHint = obtainAwardHint;
    this.rechargeActionButton = rechargeActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout params from the XML are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the returned view is
    // the layout root passed to bind.
    View root = inflater.inflate(R.layout.fragment_task_prize, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskPrizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // missing view. The views after it are never searched.
    missingId: {
      id = R.id.sign_in_list;
      RecyclerView signInList = ViewBindings.findChildViewById(rootView, id);
      if (signInList == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.obtain_free_call_button;
      Button obtainFreeCallButton = ViewBindings.findChildViewById(rootView, id);
      if (obtainFreeCallButton == null) {
        break missingId;
      }

      // Lookups search only below the root, and each returns the first match for its ID in child
      // order.
      id = R.id.recharge_task_list;
      RecyclerView rechargeTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTaskList == null) {
        break missingId;
      }

      id = R.id.obtain_award_hint;
      TextView obtainAwardHint = ViewBindings.findChildViewById(rootView, id);
      if (obtainAwardHint == null) {
        break missingId;
      }

      id = R.id.recharge_action_button;
      Button rechargeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeActionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTaskPrizeBinding((LinearLayout) rootView, signInList, signInButton, obtainFreeCallButton, rechargeTaskList, obtainAwardHint, rechargeActionButton);
    }
    // For example, a missing obtain_award_hint ends the block with id at R.id.obtain_award_hint,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

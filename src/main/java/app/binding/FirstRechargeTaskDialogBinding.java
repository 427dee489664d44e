/*
 * Inflates or binds first_recharge_task_dialog and exposes its close image, a RecyclerView, an
 * inner LinearLayout and three TextViews named wxPay, zfbPay and obtainAward. Callers go through
 * inflate or bind. inflate creates the view tree and hands the root to bind, which resolves the
 * six IDs in order and builds the binding only when every one is present. getRoot returns the
 * outer LinearLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds first_recharge_task_dialog.
 */
public final class FirstRechargeTaskDialogBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final TextView wxPay;

  @NonNull
  public final TextView zfbPay;

  @NonNull
  public final TextView obtainAward;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private FirstRechargeTaskDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rechargeLayout, @NonNull TextView wxPay, @NonNull TextView zfbPay, @NonNull TextView obtainAward) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.rechargeLayout = rechargeLayout;
    this.wxPay = wxPay;
    this.zfbPay = zfbPay;
    this.obtainAward = obtainAward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRechargeTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.first_recharge_task_dialog, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of the block, leaving id on that view's ID for the error
    // message below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      // The search covers only the root's descendants, so rechargeLayout must be nested inside the
      // root rather than be the root itself.
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      TextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zfb_pay;
      TextView zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      id = R.id.obtain_award;
      TextView obtainAward = ViewBindings.findChildViewById(rootView, id);
      if (obtainAward == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new FirstRechargeTaskDialogBinding((LinearLayout) rootView, close, recyclerView, rechargeLayout, wxPay, zfbPay, obtainAward);
    }
    // Turns the numeric ID into its resource name; for example, a missing zfb_pay is reported
    // under its full id/zfb_pay name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
